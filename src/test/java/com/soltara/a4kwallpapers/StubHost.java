package com.soltara.a4kwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidhost.BillingService;
import apiserver.WallpaperApiServer;

import com.soltara.a4kwallpapers.api.ApiClient;
import com.soltara.a4kwallpapers.api.ApiConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the run command: the API server stand-in on this machine, which
 * the app's settings point at (pom.xml, with the host's other properties), the store's billing
 * service stand-in, and the sticky Wi-Fi state that a phone holds.
 */
public final class StubHost {

    /** A network that is down: every call fails. */
    static final Interceptor OFFLINE = chain -> {
        throw new IOException("offline");
    };

    private static BillingService billing;

    private StubHost() {
    }

    /**
     * Sets up the host before the app starts: the API server stand-in (once per JVM; Robolectric's
     * sandboxes share the port), a new billing service stand-in registered for the store's bind
     * action, and the sticky Wi-Fi enabled state.
     */
    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName store = new ComponentName(BillingService.PACKAGE, BillingService.class.getName());
        // The component and its intent filter let the app's bind intent resolve. bindService then
        // connects to this billing instance.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(BillingService.ACTION));
        // A new instance per start, so purchases recorded in one test do not carry into the next.
        billing = new BillingService();
        shadowOf(app).setComponentNameAndServiceForBindService(store, billing);
        // Sticky, so a receiver that registers later still gets the enabled state at once.
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        // start() always begins with no interceptor in place.
        network(null);

        // The system property must be set. Without it, unboxing the null from Integer.getInteger
        // throws NullPointerException.
        int port = Integer.getInteger("wallpaper.probe.port");
        // A server already listening, started from another sandbox, is reused rather than started
        // again on the same port.
        if (!listening(port)) {
            try {
                WallpaperApiServer.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Puts the interceptor in the way of every API call that the app makes from now on, as a
     * network that fails, answers with an error or is slow would; null (and start()) takes it away.
     */
    static void network(Interceptor interceptor) {
        try {
            Field retrofit = ApiClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            // A non-null interceptor gets a new client using the app's base URL and Gson, so
            // answers still parse as the app expects.
            retrofit.set(null, interceptor == null ? null : new Retrofit.Builder()
                    .client(new OkHttpClient.Builder().addInterceptor(interceptor).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiConfig.BASE_URL)
                    .build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The billing service stand-in that start() registered. */
    public static BillingService billing() {
        return billing;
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
        // This gives up to 100 rounds of 100 ms of looper time plus 100 ms of real sleep for
        // background threads. It returns without failing, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever the last check or round left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
