/*
 * The host's part that Robolectric leaves to the start and the tests: it starts the backend
 * stand-in once on loopback and points ApiUrls.releaseHost at it, and it lets the main looper and
 * the network settle, since no user and no real device drive them here.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import ai.amuse.game.locator.ServiceLocator;
import ai.amuse.game.network.ApiUrls;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

public final class Host {
    private static BackendServer backend;

    private Host() {
    }

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(Integer.getInteger("backend.port", 0),
                    Paths.get(System.getProperty("backend.data", "stubs/backend.json")));
        }
        ApiUrls.releaseHost = backend.baseUrl;
        ApiUrls.useReleaseEnv();
        return backend;
    }

    /** Runs the main looper until no call is in flight, nothing is queued and until holds (10 s at most). */
    public static boolean settle(BooleanSupplier until) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            OkHttpClient client = ServiceLocator.getClient();
            boolean quiet = client == null || client.dispatcher().runningCallsCount() == 0;
            if (quiet && shadowOf(Looper.getMainLooper()).isIdle() && until.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void settle() {
        settle(() -> true);
    }
}
