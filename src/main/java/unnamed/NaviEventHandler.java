/*
 * A singleton Handler on the main looper that keeps three copy-on-write listener lists and turns
 * each message's what code into one call on every navigation listener. Senders put the code in
 * what and, for codes 26 and 29, an Integer in obj, or for 41 an AMapCalcRouteResult; any other
 * obj type there ends in a ClassCastException on the main thread. destroy ends this handler's
 * life, and getInstance then builds a fresh one.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AimlessModeListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.model.AMapCalcRouteResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The navigation engine's events, handed to the app's listeners on the main thread. Messages:
 * 26 navigation started (its type), 29 route failure (its code), 32 engine ready, 34 engine failed,
 * 38 navigation stopped (no listener callback), 41 route failure (the whole result).
 */
public final class NaviEventHandler extends Handler {

    private static NaviEventHandler instance;

    /**
     * Copy-on-write lists let listeners be added or removed while handleMessage loops; the loop
     * sees the list as it was when it started.
     */
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AimlessModeListener> aimlessListeners = new CopyOnWriteArrayList<>();
    private final List<ParallelRoadListener> parallelListeners = new CopyOnWriteArrayList<>();

    private NaviEventHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized NaviEventHandler getInstance() {
        if (instance == null) {
            instance = new NaviEventHandler();
        }
        return instance;
    }

    public void addListener(AMapNaviListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per message.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public void addAimlessListener(AimlessModeListener listener) {
        if (listener != null && !aimlessListeners.contains(listener)) {
            aimlessListeners.add(listener);
        }
    }

    public void removeAimlessListener(AimlessModeListener listener) {
        aimlessListeners.remove(listener);
    }

    public void addParallelListener(ParallelRoadListener listener) {
        if (listener != null && !parallelListeners.contains(listener)) {
            parallelListeners.add(listener);
        }
    }

    public void removeParallelListener(ParallelRoadListener listener) {
        parallelListeners.remove(listener);
    }

    /** Drops pending events and listeners; the next {@link #getInstance()} makes a new handler. */
    public void destroy() {
        // A null token removes every pending message and callback of this handler, so queued
        // events are never delivered after destroy.
        removeCallbacksAndMessages(null);
        listeners.clear();
        aimlessListeners.clear();
        parallelListeners.clear();
        synchronized (NaviEventHandler.class) {
            // Clears the singleton only if it is still this handler, so destroying an old handler
            // can't drop a newer instance.
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        for (AMapNaviListener listener : listeners) {
            // Aimless and parallel-road listeners get nothing here; code 38 and any unknown code
            // fall to default and reach no one.
            switch (msg.what) {
                case 26:
                    listener.onStartNavi((Integer) msg.obj);
                    break;
                case 29:
                    listener.onCalculateRouteFailure((Integer) msg.obj);
                    break;
                case 32:
                    listener.onInitNaviSuccess();
                    break;
                case 34:
                    listener.onInitNaviFailure();
                    break;
                case 41:
                    listener.onCalculateRouteFailure((AMapCalcRouteResult) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }
}
