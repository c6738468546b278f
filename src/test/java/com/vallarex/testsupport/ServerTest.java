/*
 * Base for the Robolectric tests. Before each test it starts an ApiServer on a free port, unless
 * -Dstub.server gives an address, and puts the address in the vallarex.api property; after each
 * test it stops that server. waitFor and settle run the paused main looper so that posted replies
 * reach the views.
 */
package com.vallarex.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallarex.stubserver.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test has its own stub API server, unless -Dstub.server names a running one. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Null when -Dstub.server is given, so tests that set failing or read shares or users need the
     * in-process server.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        String address = System.getProperty("stub.server");
        if (address == null) {
            server = new ApiServer(0);
            address = "http://127.0.0.1:" + server.port();
        }
        System.setProperty("vallarex.api", address);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, each running whatever the main looper
        // holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
