/*
 * Receives raw sensor readings, one method per kind of sensor, each with its own timestamp. Light
 * and orientation carry the sensor's accuracy. Acceleration comes with gravity separated out, and
 * the gyro reading adds drift and temperature.
 */
package unnamed;

/** Receives the device's sensor readings for the navigation engine (see {@link ConnectivityMonitor}). */
public interface SensorListener {

    void setLight(float lux, int accuracy, long timestamp);

    void setOrientation(int accuracy, float azimuth, float pitch, float roll, long timestamp);

    void setCompass(double heading, long timestamp);

    void setMagnetic(float x, float y, float z, long timestamp);

    void setAcce3D(float x, float y, float z, float gravityX, float gravityY, float gravityZ, long timestamp);

    void setGyro(float x, float y, float z, float driftX, float driftY, float driftZ, float temperature, long timestamp);
}
