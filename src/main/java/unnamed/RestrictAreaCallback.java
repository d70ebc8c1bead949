/*
 * Bridges the engine's observer to the app's listener. The result arrives on whatever thread the
 * engine calls from and is posted to the main looper, so the listener runs on the UI thread. With
 * a null listener, results are dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;
import com.autonavi.amap.navicore.RestrictAreaInfoObserver;

/** Hands the engine's restricted-area answer to the app's listener on the main thread. */
public final class RestrictAreaCallback implements RestrictAreaInfoObserver {

    private final Handler mainHandler;
    private final AMapNaviRestrictAreaInfoListener listener;

    public RestrictAreaCallback(Context context, AMapNaviRestrictAreaInfoListener listener) {
        // Falls back to the process-wide main looper when the context gives none.
        this.mainHandler = new Handler(context.getMainLooper() != null ? context.getMainLooper() : Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void onRestrictAreaInfoResult(boolean success, String info, String detail) {
        if (listener != null) {
            // The lambda captures the three arguments; the listener is called later, after this
            // method has returned.
            mainHandler.post(() -> listener.onRestrictAreaInfoResult(success, info, detail));
        }
    }
}
