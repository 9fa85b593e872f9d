package com.soltara.a4kwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.WallpaperApiServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the run command: the API server stand-in on this machine, which
 * the app's settings point at (pom.xml, with the host's other properties).
 */
public final class StubHost {

    private StubHost() {
    }

    /** Starts the stand-in once per JVM; Robolectric's sandboxes share the port. */
    public static void start() {
        int port = Integer.getInteger("wallpaper.probe.port");
        if (!listening(port)) {
            try {
                WallpaperApiServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs the main looper while background tasks and network calls finish, until done() holds
     * (at most about ten seconds).
     */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
