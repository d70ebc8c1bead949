/*
 * A static volatile value: readers on any thread see the latest write, and they see 0.0 before the
 * first fix.
 */
package unnamed;

/** The altitude of the latest successful location fix, in metres. */
public final class AltitudeHolder {

    private static volatile double altitude;

    private AltitudeHolder() {
    }

    public static void setAltitude(double metres) {
        altitude = metres;
    }

    public static double getAltitude() {
        return altitude;
    }
}
