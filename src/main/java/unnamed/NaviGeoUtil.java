package unnamed;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

/** Geometry on navigation coordinates. */
public final class NaviGeoUtil {

    private NaviGeoUtil() {
    }

    /** The straight-line distance in metres (the map SDK's own computation). */
    public static float calculateLineDistance(NaviLatLng from, NaviLatLng to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }
}
