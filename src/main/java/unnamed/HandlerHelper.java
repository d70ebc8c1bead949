/*
 * Posts and cancels runnables on one shared Handler bound to the main looper, which is created
 * when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class HandlerHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerHelper() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /**
     * Cancels only the pending posts of this same Runnable instance.
     */
    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
