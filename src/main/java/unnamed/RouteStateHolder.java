/*
 * Static state. The route index is volatile: one thread sets it and another reads it, but a read
 * followed by a set is not atomic. The position is rebuilt from LocationHelper's current location
 * on every call.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.model.NaviLatLng;

/** The route (strategy) index of the current calculation and the device's current position. */
public final class RouteStateHolder {

    private static volatile int routeIndex;

    private RouteStateHolder() {
    }

    public static void setRouteIndex(int index) {
        routeIndex = index;
    }

    public static int getRouteIndex() {
        return routeIndex;
    }

    /** The last known position of the device (0, 0 when there is none). */
    public static NaviLatLng getCurrentLatLng(Context context) {
        LocationHelper.CurrentLocation location = LocationHelper.currentLocation();
        // A new NaviLatLng is made on each call, so it reflects the location at that moment.
        return new NaviLatLng(location.getLatitude(), location.getLongitude());
    }
}
