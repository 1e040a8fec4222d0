/*
 * Chooses, once at class load, how callback tasks run: on Android they are posted to the main
 * thread's Handler, elsewhere they go to a thread pool. execute always goes through
 * defaultCallbackExecutor, so subclasses change this by overriding that one method.
 */
package ai.amuse.game.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Platform {
    public static final Platform platform = findPlatform();

    /**
     * Returns the same singleton as the field, but first logs its class name through DebugLog,
     * which prints only when enabled.
     */
    public static Platform get() {
        DebugLog.log(platform.getClass().toString());
        return platform;
    }

    public static Platform findPlatform() {
        try {
            // The platform is decided by whether android.os.Build can be loaded; on a plain JVM
            // the lookup throws and the base class is used.
            Class.forName("android.os.Build");
            return new AndroidPlatform();
        } catch (ClassNotFoundException ex) {
            return new Platform();
        }
    }

    public void execute(Runnable runnable) {
        defaultCallbackExecutor().execute(runnable);
    }

    public Executor defaultCallbackExecutor() {
        // Base behaviour hands each task to a cached thread pool; the Android subclass posts to
        // the main looper instead, so callbacks run on the UI thread.
        return Executors.newCachedThreadPool();
    }

    public static class AndroidPlatform extends Platform {
        @Override
        public Executor defaultCallbackExecutor() {
            return new MainThreadExecutor();
        }

        public static class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                handler.post(r);
            }
        }
    }
}
