/*
 * Turns device sensor readings into a compass heading in degrees and applies it to a map marker
 * and, optionally, to the camera bearing. The constructor picks either the orientation sensor,
 * when the sensor list contains one, or the accelerometer and magnetometer pair. registerSensors
 * and unregisterSensors attach or detach this listener for whichever set was picked. Each event is
 * skipped during map animations, turned into a heading, and dropped when it is within 3 degrees of
 * lastHeading. Otherwise it goes to updateMarkerRotation, which does nothing until setMarker
 * supplies a marker.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import java.util.List;

public final class CompassController implements SensorEventListener {
    public Marker marker;
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] orientation = new float[3];
    public float[] rotationMatrix = new float[9];
    /**
     * Last applied heading in degrees, starting at 0; the 3-degree change filter compares each new
     * heading against it.
     */
    public float lastHeading;
    /**
     * When true, a heading turns the camera bearing and counter-rotates the marker; when false
     * only the marker turns.
     */
    public boolean rotateCamera = true;
    public Context context;
    public SensorManager sensorManager;
    public Sensor rotationSensor;
    public IAMapDelegate mapDelegate;
    public Sensor accelerometer;
    public Sensor magnetometer;

    public CompassController(Context context, IAMapDelegate mapDelegate) {
        this.context = context.getApplicationContext();
        this.mapDelegate = mapDelegate;
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null && hasOrientationSensor()) {
                rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            } else {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the Surface rotation to degrees: 90 to 90, 180 to 180, and 270 to -90 (equal to 270
     * modulo 360). Rotation 0, a null context, no window manager or a thrown error all give 0.
     */
    public static int getDisplayRotation(Context context) {
        int result = 0;

        if (context == null) {
            return result;
        }

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return result;
        }

        try {
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            switch (rotation) {
                case Surface.ROTATION_90:
                    result = 90;
                    break;
                case Surface.ROTATION_180:
                    result = 180;
                    break;
                case Surface.ROTATION_270:
                    result = -90;
                    break;
            }
        } catch (Throwable ignored) {

        }

        return result;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            // During animations the event is dropped before any state changes, including the
            // stored gravity and magnetic arrays.
            if (mapDelegate.getGLMapEngine() != null && mapDelegate.getGLMapEngine().getAnimateionsCount() > 0) {
                return;
            }
            int type = event.sensor.getType();
            float heading = 0;
            if (type == Sensor.TYPE_ORIENTATION) {
                heading = event.values[0];
                heading = adjustHeading(heading);
                // With lastHeading 10, a heading of 12 is ignored and a heading of 13.5 is
                // applied.
                if (Math.abs(lastHeading - heading) < 3) return;
                lastHeading = heading;
                updateMarkerRotation(heading);
                return;
            }

            // Each fused event replaces only its own sensor's array, and the azimuth then combines
            // it with the other sensor's latest stored reading.
            if (type == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values.clone();
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values.clone();
            }

            // Unlike the orientation path, this value gets no display-rotation offset from
            // adjustHeading.
            heading = computeAzimuth(gravity, geomagnetic);
            if (Math.abs(lastHeading - heading) < 3) return;
            lastHeading = heading;
            updateMarkerRotation(heading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final float adjustHeading(float heading) {
        return normalizeAzimuth(heading);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Ignore.
    }

    public final void unregisterSensors() {
        if (sensorManager != null && rotationSensor != null) {
            sensorManager.unregisterListener(this, rotationSensor);
        }

        if (sensorManager != null && accelerometer != null && magnetometer != null) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorManager.unregisterListener(this, magnetometer);
        }
    }

    /**
     * Both sets register at SENSOR_DELAY_NORMAL. The fused pair is registered only when both
     * sensors were found, so a device lacking either one gets no events.
     */
    public final void registerSensors() {
        if (sensorManager != null && rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (sensorManager != null && accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void setMarker(Marker marker) {
        this.marker = marker;
    }

    public final void setRotateCamera(boolean rotateCamera) {
        this.rotateCamera = rotateCamera;
    }

    public final float computeAzimuth(float[] accelerometer, float[] magnetic) {
        // getRotationMatrix returns false while gravity is too weak, which includes the time
        // before both sensors have reported; the method then returns 0.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometer, magnetic)) {
            // getOrientation gives the azimuth in radians within -π..π, so after conversion the
            // degrees fall within -180..180; only index 0 is used.
            SensorManager.getOrientation(rotationMatrix, orientation);
            orientation[0] = (float) Math.toDegrees(orientation[0]);
            return orientation[0];
        }
        return 0;
    }

    /**
     * 加上屏幕旋转角度后规整到-180度到180度
     *
     * @param azimuth 方向角度
     * @return -180到180
     */
    public final float normalizeAzimuth(float azimuth) {
        // With a 90-degree display rotation, 350 becomes 440, then 80 after the modulo. 170
        // becomes 260, then -100. Float % keeps the sign, so a sum of -200 stays -200 and becomes
        // 160.
        azimuth += getDisplayRotation(context);
        azimuth %= 360;
        if (azimuth > 180) {
            azimuth = azimuth - 360;
        } else if (azimuth < -180) {
            azimuth = azimuth + 360;
        }
        // A NaN input survives the arithmetic unchanged, so it is mapped to 0 here.
        return Float.isNaN(azimuth) ? 0 : azimuth;
    }

    public final void updateMarkerRotation(float heading) {
        if (marker == null) {
            return;
        }
        try {
            // With heading 30, camera mode sets bearing 30 and marker angle -30; otherwise the
            // marker angle is 330. Failures from the map or the marker are printed and swallowed.
            if (rotateCamera) {
                mapDelegate.moveCamera(CameraUpdates.changeBearing(heading));
                marker.setRotateAngle(-heading);
            } else {
                marker.setRotateAngle(360.0f - heading);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the full sensor list for an entry of the orientation type instead of asking for a
     * default sensor. Returns false when there is no sensor manager.
     */
    public final boolean hasOrientationSensor() {
        if (sensorManager == null) {
            return false;
        }

        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor sensor : sensors) {
            int type = sensor.getType();
            String typeName = sensor.getStringType();
            if (type == Sensor.TYPE_ORIENTATION) {
                return true;
            }
        }
        return false;
    }
}
