/*
 * Wraps the AMap location client and the platform LocationManager. It configures high-accuracy
 * updates without addresses, forwards each successful fix to a single LocationUpdateListener, and
 * keeps the latest GPS-sourced fix to answer bearing queries. NMEA sentences from the platform
 * reach the same listener through an adapter chosen by SDK level, registered with addNmeaListener
 * and removed with removeNmeaListener. start or startLocation begins updates, stop halts them, and
 * destroy unregisters this provider and releases the client.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;

import java.lang.reflect.Method;

public final class LocationProvider implements AMapLocationListener {
    public LocationUpdateListener listener;
    /**
     * Stays null when construction threw; every method here that uses it checks for null first and
     * then does nothing.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;
    /**
     * Latest fix whose type is GPS; null until one arrives, and getBearingAt falls back to its
     * fixed value meanwhile.
     */
    public AMapLocation lastLocation = null;
    public LocationManager locationManager;
    /**
     * Holds an OnNmeaMessageListener on API 24 and up, otherwise a GpsStatus.NmeaListener; add and
     * remove cast it under the same SDK test, so both see the type that was stored.
     */
    public Object nmeaListener;

    public LocationProvider(Context context) {
        try {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(false);
        clientOption.setOffset(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both adapters read the listener field when a message arrives, so setListener may be
            // called before or after NMEA registration; a null listener drops the message.
            nmeaListener = new OnNmeaMessageListener() {
                @Override
                public void onNmeaMessage(String message, long timestamp) {
                    if (listener != null) {
                        listener.onNmeaMessage(timestamp, message);
                    }
                }
            };
        } else {
            nmeaListener = new GpsStatus.NmeaListener() {
                @Override
                public void onNmeaReceived(long timestamp, String nmea) {
                    if (listener != null) {
                        listener.onNmeaMessage(timestamp, nmea);
                    }
                }
            };
        }
    }

    public static LocationUpdateListener getListener(LocationProvider provider) {
        return provider.listener;
    }

    @Override
    public final void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        if (amapLocation.getErrorCode() == 0) {
            AltitudeHolder.setAltitude(amapLocation.getAltitude());
            new StringBuilder("-->InternalLocation onLocationChanged ").append(amapLocation.toString());
            if (amapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS) {
                lastLocation = amapLocation;
            }
            if (listener != null) {
                listener.onLocationChanged(amapLocation);
            }
        } else {
            String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
        }
    }

    /**
     * Returns the stored GPS fix's bearing only when the queried point is under 50 by the
     * library's line distance, e.g. 30 away gives the bearing and 80 away gives 0.1111; with no
     * GPS fix it also returns 0.1111.
     */
    public final float getBearingAt(double latitude, double longitude) {
        if (lastLocation == null) {
            return 0.1111F;
        }
        if (NaviGeoUtil.calculateLineDistance(new NaviLatLng(latitude, longitude), new NaviLatLng(lastLocation.getLatitude(), lastLocation.getLongitude())) < 50.0F) {
            return lastLocation.getBearing();
        }
        return 0.1111F;
    }

    public final void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public final void destroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final void startLocation(long millis) {
        if (locationClient != null) {
            clientOption.setInterval(millis);
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }
    }

    public final AMapLocation getLastLocation() {
        if (locationClient != null) {
            return locationClient.getLastKnownLocation();
        }
        return null;
    }

    public final void setListener(LocationUpdateListener locationListener) {
        listener = locationListener;
    }

    /**
     * Reapplies the shared options, so an interval set earlier by startLocation is kept alongside
     * the cache setting.
     */
    public final void setLocationCacheEnabled(boolean enabled) {
        if (locationClient != null) {
            clientOption.setLocationCacheEnable(enabled);
            locationClient.setLocationOption(clientOption);
        }
    }

    public final void start() {
        // Starts updates with 1000 as the interval.
        startLocation(1000);
    }

    public final void addNmeaListener() {
        try {
            // On API 24 and up the public overload takes the adapter plus a main-looper Handler,
            // so callbacks run on the main thread. Below that the GpsStatus overload is found by
            // reflection; any error is printed and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (locationManager != null) {
                    locationManager.addNmeaListener(
                            (OnNmeaMessageListener) nmeaListener,
                            new Handler(Looper.getMainLooper())
                    );
                }
            } else {
                Method addNmeaListener = locationManager.getClass().getDeclaredMethod(
                        "addNmeaListener", GpsStatus.NmeaListener.class
                );
                addNmeaListener.invoke(locationManager, (GpsStatus.NmeaListener) nmeaListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same SDK split as addNmeaListener, so the stored adapter is removed through the
     * matching overload.
     */
    public final void removeNmeaListener() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (locationManager != null) {
                    locationManager.removeNmeaListener((OnNmeaMessageListener) nmeaListener);
                }
            } else {
                Method removeNmeaListener = locationManager.getClass().getDeclaredMethod(
                        "removeNmeaListener", GpsStatus.NmeaListener.class
                );
                removeNmeaListener.invoke(locationManager, (GpsStatus.NmeaListener) nmeaListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
