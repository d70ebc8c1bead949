/*
 * Passes the native engine's independent-route answers on to the app's listener. An error becomes
 * an AMapCalcRouteResult carrying the code and state text, which is posted to a Handler on the
 * context's main looper. Both success callbacks return without doing anything.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.amap.api.navi.AMapNaviIndependentRouteListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.route.Route;
import com.autonavi.ae.route.TravelRoute;
import com.autonavi.amap.navicore.IndependentRouteObserver;

/**
 * Hands the engine's answer to an independent route calculation to the app's listener on the main
 * thread. A failure goes on with its error code; found routes stay in the native engine (which the
 * app can't read back into paths), so they are not handed on.
 */
public final class IndependentRouteCallback implements IndependentRouteObserver {

    private final Handler mainHandler;
    private final AMapNaviIndependentRouteListener listener;

    public IndependentRouteCallback(Context context, AMapNaviIndependentRouteListener listener) {
        // Only the main looper is taken from the context. A null listener is allowed, and then
        // every error is dropped.
        this.mainHandler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void onNewDriveRouteSuccess(Route[] routes, long groupPointer) {
    }

    @Override
    public void onNewTravelRouteSuccess(TravelRoute[] routes, long groupPointer) {
    }

    @Override
    public void onNewRouteError(CalcRouteInfo info) {
        if (listener != null) {
            // The result is built on the engine's thread from info's fields, so the posted task
            // holds only the result and not info.
            AMapCalcRouteResult result = new AMapCalcRouteResult(info.errorCode);
            result.setErrorDetail(info.stateText);
            mainHandler.post(() -> listener.onIndependentCalculateFail(result));
        }
    }
}
