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
 * Stand-in for KJFrameForAndroid's KJHttp (not served): a real HTTP POST on a worker thread whose
 * answer reaches the callback on the main thread. The system property vallarex.api (such as
 * http://127.0.0.1:8080) takes the place of each URL's scheme and host.
 */
public class KJHttp {

    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void urlPost(String url, KJStringParams params, HttpCallBack callback) {
        pool.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(
                        url.replaceFirst("^\\w+://[^/]+", System.getProperty("vallarex.api", "$0"))).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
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
