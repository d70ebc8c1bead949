/*
 * Checks the permission, then asks the LocationManager for each provider's cached fix and keeps
 * the one with the latest time. It wraps that fix in an immutable CurrentLocation with its
 * coordinates and, for the map SDK's location type, its area code. No new fix is requested, so the
 * answer can be old.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;

/** The device's last known location. */
public final class LocationHelper {

    private LocationHelper() {
    }

    /** The newest last known fix of any provider; 0, 0 when there is none or no permission. */
    public static CurrentLocation currentLocation() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null && LocationPermissionChecker.check(Utils.getApp())) {
            // getProviders(false) also lists disabled providers, whose cached fixes may still be
            // the newest.
            for (String provider : manager.getProviders(false)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        if (newest == null) {
            // The origin stands for "no fix", with a null area code.
            return new CurrentLocation(0, 0, null);
        }
        // Only a fix that is an AMapLocation carries an area code; a plain Android fix gives null.
        String adCode = newest instanceof AMapLocation ? ((AMapLocation) newest).getAdCode() : null;
        return new CurrentLocation(newest.getLatitude(), newest.getLongitude(), adCode);
    }

    public static final class CurrentLocation {
        private final double latitude;
        private final double longitude;
        private final String adCode;

        CurrentLocation(double latitude, double longitude, String adCode) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.adCode = adCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /** The area code of the fix, where the map SDK's location gave one. */
        public String getAdCode() {
            return adCode;
        }
    }
}
