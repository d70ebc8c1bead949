/*
 * Builds the public camera update and unwraps its delegate message.
 */
package unnamed;

import com.amap.api.maps.CameraUpdateFactory;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

/** Camera moves in the form the map delegate takes them. */
final class CameraUpdates {

    private CameraUpdates() {
    }

    /** Turns the camera to {@code bearing} degrees. */
    static AbstractCameraUpdateMessage changeBearing(float bearing) {
        return CameraUpdateFactory.changeBearing(bearing).getCameraUpdateFactoryDelegate();
    }
}
