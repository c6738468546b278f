/*
 * Both callbacks do nothing unless a subclass overrides them.
 */
package org.kymjs.aframe.http;

/** Stand-in for KJFrameForAndroid's HTTP callback (not served), called on the main thread. */
public abstract class HttpCallBack {

    public void onSuccess(String t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
