/*
 * Both methods do nothing for a null callback; otherwise they post the call to the main looper, so
 * the callback runs later and never inside the caller's stack.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Hands a request's answer to its callback, if there is one, on the main thread. */
public final class CallbackHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CallbackHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void onSuccess(ResultCallback callback, T result) {
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(result));
        }
    }

    public static void onFail(ResultCallback<?> callback, String message) {
        if (callback != null) {
            MAIN.post(() -> callback.onFail(message));
        }
    }
}
