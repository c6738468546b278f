/*
 * Each POST runs on a cached thread pool and writes the form body as UTF-8. The response body, or
 * any IOException including a non-200 status, reaches the callback on the main looper, with
 * errorNo -1 for failures.
 */
package org.kymjs.aframe.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for KJFrameForAndroid's KJHttp (not served): a real HTTP POST off the main thread, answered
 * on it. The system property vallarex.api (http://host:port) replaces each URL's scheme and host.
 */
public class KJHttp {

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void urlPost(String url, KJStringParams params, HttpCallBack callback) {
        pool.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(
                        url.replaceFirst("^\\w+://[^/]+", System.getProperty("vallarex.api", "$0"))).openConnection();
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(params.encode().getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                post(() -> callback.onSuccess(body));
            } catch (IOException e) {
                post(() -> callback.onFailure(e, -1, e.getMessage()));
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
