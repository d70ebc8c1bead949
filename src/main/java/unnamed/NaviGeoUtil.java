/*
 * Geometry and storage helpers for navigation code, all static. The two distance methods turn
 * NaviLatLng into the map SDK's LatLng and delegate to AMapUtils, and distanceBetween adds a null
 * guard on top of calculateLineDistance. calculateBearing works on LatLng directly with spherical
 * trigonometry. isValid screens coordinates by range, getDirectory builds and creates a folder
 * under the app's internal files, and getSdkInfo returns one shared SdkInfo.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.io.File;

/** Geometry on navigation coordinates, the engine's folders and the SDK's identity. */
public final class NaviGeoUtil {

    /**
     * One shared instance. SdkInfo carries a mutable flag and has no equals, and OptRecordLog keys
     * its map by it, so every caller must get this same object.
     */
    private static final SdkInfo SDK_INFO = new SdkInfo("navi", "10.0.800");

    private NaviGeoUtil() {
    }

    /** The straight-line distance in metres (the map SDK's own computation). */
    public static float calculateLineDistance(NaviLatLng from, NaviLatLng to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }

    /** The distance in metres; a missing point counts as infinitely far. */
    public static float distanceBetween(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            // With MAX_VALUE, a test such as distance < limit comes out false for a missing point
            // without a separate null check.
            return Float.MAX_VALUE;
        }
        return calculateLineDistance(from, to);
    }

    /** The initial bearing from one point to the other, in degrees clockwise from north (0 to 360). */
    public static float calculateBearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double deltaLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(deltaLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon);
        // atan2 gives -180..180; adding 360 and taking the remainder maps it to 0..360. Example,
        // due west from (0, 10) to (0, 0): y = sin(-10°) < 0 and x = 0, so atan2 gives -90, and
        // (-90 + 360) % 360 = 270.
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** A point on the earth other than 0, 0. */
    public static boolean isValid(NaviLatLng point) {
        // All bounds are inclusive. Null is rejected, and so is exactly 0, 0, which is also what
        // RouteStateHolder reports when no position is known.
        return point != null && point.getLatitude() >= -90 && point.getLatitude() <= 90
                && point.getLongitude() >= -180 && point.getLongitude() <= 180
                && !(point.getLatitude() == 0 && point.getLongitude() == 0);
    }

    /** The engine's folder {@code name} in the app's files, made when missing, with a trailing separator. */
    public static String getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), "amapnavi" + File.separator + name);
        // The result of mkdirs is ignored, so the path is returned whether the folder already
        // existed, was made or could not be made.
        dir.mkdirs();
        // The trailing separator lets a file name be appended directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static SdkInfo getSdkInfo() {
        return SDK_INFO;
    }
}
