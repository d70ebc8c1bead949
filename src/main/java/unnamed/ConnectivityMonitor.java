/*
 * One instance per process, built from the application context, sits between the platform's sensor
 * service and whichever SensorListener was set last. start registers it for each of the five
 * sensor types the device has, stop removes all of them, and each event is translated by its type
 * into the listener's calls. Events that arrive while no listener is set are dropped, and the
 * sensors stay registered.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Feeds the device's sensors (light, orientation, magnetic field, accelerometer, gyroscope) to the
 * navigation engine through its {@link SensorListener}, between {@link #start()} and {@link #stop()}.
 */
public final class ConnectivityMonitor implements SensorEventListener {

    private static final int[] SENSOR_TYPES = {Sensor.TYPE_LIGHT, Sensor.TYPE_ORIENTATION,
            Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE};

    private static ConnectivityMonitor instance;

    private final SensorManager sensorManager;
    private volatile SensorListener listener;

    private ConnectivityMonitor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            // Only the application context is used, whichever context the first caller passes.
            instance = new ConnectivityMonitor(context.getApplicationContext());
        }
        return instance;
    }

    public void setListener(SensorListener sensorListener) {
        listener = sensorListener;
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        for (int type : SENSOR_TYPES) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            // Sensor types the device lacks are skipped silently, so fewer than five may be
            // registered.
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The listener is read once into a local, so a concurrent setListener cannot swap or clear
        // it in the middle of dispatch.
        SensorListener target = listener;
        if (target == null) {
            return;
        }
        float[] v = event.values;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_LIGHT:
                target.setLight(v[0], event.accuracy, event.timestamp);
                break;
            case Sensor.TYPE_ORIENTATION:
                target.setOrientation(event.accuracy, v[0], v[1], v[2], event.timestamp);
                // One orientation event feeds two calls, and its first value, the azimuth, also
                // serves as the compass heading.
                target.setCompass(v[0], event.timestamp);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                target.setMagnetic(v[0], v[1], v[2], event.timestamp);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                // The arguments after the three axes are fixed: two zeros and standard gravity,
                // 9.80665.
                target.setAcce3D(v[0], v[1], v[2], 0f, 0f, SensorManager.GRAVITY_EARTH, event.timestamp);
                break;
            case Sensor.TYPE_GYROSCOPE:
                // The three axis rates are followed by four fixed zeros.
                target.setGyro(v[0], v[1], v[2], 0f, 0f, 0f, 0f, event.timestamp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
