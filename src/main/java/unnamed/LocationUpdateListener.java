/*
 * Two callbacks: one for each located fix, and one for each NMEA sentence with its timestamp.
 */
package unnamed;

import com.amap.api.location.AMapLocation;

/** Hears what a {@link LocationProvider} receives: located fixes and the GPS chip's NMEA sentences. */
public interface LocationUpdateListener {

    void onLocationChanged(AMapLocation location);

    void onNmeaMessage(long timestamp, String message);
}
