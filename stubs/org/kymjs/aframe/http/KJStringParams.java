/*
 * Builds a URL-encoded form body; keys are not encoded, and a null value is sent as the text null.
 */
package org.kymjs.aframe.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Stand-in for KJFrameForAndroid's KJStringParams (not served): the form body of a POST. */
public class KJStringParams {

    private final StringBuilder body = new StringBuilder();

    public void put(String key, String value) {
        body.append(body.length() == 0 ? "" : "&").append(key).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
    }

    String encode() {
        return body.toString();
    }
}
