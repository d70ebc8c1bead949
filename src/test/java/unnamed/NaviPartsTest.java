/*
 * Exercises navigation parts that drive the map SDK's Java layer: the location provider, the
 * compass controller, the car overlay, the GL config chooser and the forbidden-tip pop-up.
 * Robolectric shadows stand for Android services, and JDK dynamic proxies stand for the SDK's map
 * interfaces. The recorder proxy logs each call as a pair of method name and argument array, and a
 * test later finds a call by name to inspect its arguments. FakeEgl plays an EGL display that
 * offers a fixed set of configs. Each test builds its own objects, except for the altitude, which
 * is read back through the static AltitudeHolder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.col._3nsl.ii;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.autonavi.ae.route.RestrictionInfo;
import com.autonavi.ae.route.RouteIncident;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.api.mapcore.IGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.egl.EGLDisplay;

/** The navigation parts that drive the map SDK's Java side (its native engine is not on the JVM). */
@RunWith(RobolectricTestRunner.class)
public class NaviPartsTest {

    /**
     * The Robolectric application context handed to each part that needs a Context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** An implementation of an SDK interface that records the calls it is sent. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<Object[]> calls, Map<String, Object> answers) {
        // Answers are looked up by method name only, so all overloads of a name share one answer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args});
            Object answer = answers.get(method.getName());
            // A reference-typed method with no answer gets null.
            if (answer != null || !method.getReturnType().isPrimitive()) {
                return answer;
            }
            // A primitive return type cannot take null, because the proxy would throw on unboxing
            // it, so such methods get false, 0f or 0.
            return method.getReturnType() == boolean.class ? false : method.getReturnType() == float.class ? 0f : 0;
        });
    }

    /**
     * Error code 0 and the GPS type make this fix count as a GPS fix; the 48.5 altitude is checked
     * later through AltitudeHolder.
     */
    private static AMapLocation gpsFix(double latitude, double longitude, float bearing) {
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setErrorCode(0);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(48.5);
        fix.setBearing(bearing);
        return fix;
    }

    @Test
    public void locationUpdatesAndNmeaReachTheListenerAndTheBearingComesFromTheLastGpsFix() {
        // The provider is built straight from the context, and the test then calls its
        // onLocationChanged directly instead of waiting for real location updates.
        LocationProvider provider = new LocationProvider(app);
        List<String> heard = new ArrayList<>();
        provider.setListener(new LocationUpdateListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                heard.add("fix " + location.getLatitude());
            }

            @Override
            public void onNmeaMessage(long timestamp, String message) {
                heard.add(timestamp + " " + message);
            }
        });
        // Before any fix has arrived, the lookup returns 0.1111f.
        assertEquals(0.1111f, provider.getBearingAt(39.9, 116.4), 0);

        // A single fix reaches the listener and also stores its altitude in the static
        // AltitudeHolder.
        provider.onLocationChanged(gpsFix(39.9, 116.4, 87f));
        assertEquals(List.of("fix 39.9"), heard);
        assertEquals(48.5, AltitudeHolder.getAltitude(), 0);
        // A point 0.0002° north of the fix takes the fix's bearing; 0.01° north, on the next line,
        // is too far and gets 0.1111f.
        assertEquals(87f, provider.getBearingAt(39.9002, 116.4), 0);   // about 22 m away
        assertEquals(0.1111f, provider.getBearingAt(39.91, 116.4), 0);  // about 1.1 km away

        // The listener has to be registered before the shadow sends the message, or the message is
        // never heard.
        provider.addNmeaListener();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateNmeaMessage("$GPGGA,1", 1234L);
        // The message reaches the listener only after the main looper runs; index 0 of heard
        // already holds the earlier fix.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1234 $GPGGA,1", heard.get(1));
    }

    @Test
    @Config(qualifiers = "land")
    public void compassHeadingIsNormalizedForTheDisplayAndTurnsMarkerAndCamera() {
        // Registering an orientation sensor and turning the display to 90° makes the controller
        // add 90 to each raw heading.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        List<Object[]> cameraCalls = new ArrayList<>();
        List<Object[]> markerCalls = new ArrayList<>();
        // The camera delegate is a recorder, so the moveCamera call and its update message can be
        // read back afterwards.
        CompassController compass = new CompassController(app, recorder(IAMapDelegate.class, cameraCalls, Map.of()));
        // The marker's calls go to a recorder layer, while its rotate angle stays readable through
        // the Marker object.
        Marker marker = new Marker(recorder(IGlOverlayLayer.class, markerCalls, Map.of()), new MarkerOptions(), "car");
        compass.setMarker(marker);

        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {120f, 0f, 0f}).build());

        assertEquals(-150f, compass.lastHeading, 0);                  // 120 + 90 = 210, folded to -150
        // The first moveCamera call's first argument is the camera update message carrying the
        // bearing.
        Object[] moveArgs = (Object[]) cameraCalls.stream().filter(call -> call[0].equals("moveCamera")).findFirst().get()[1];
        AbstractCameraUpdateMessage move = (AbstractCameraUpdateMessage) moveArgs[0];
        assertEquals(-150f, move.bearing, 0);
        // The marker is turned the opposite way: 360 - 210 = 150.
        assertEquals(150f, marker.getRotateAngle(), 0);

        // With camera rotation turned off, the marker still turns with the next heading.
        compass.setRotateCamera(false);
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[] {10f, 0f, 0f}).build());
        assertEquals(260f, marker.getRotateAngle(), 0);             // 360 - (10 + 90)
    }

    @Test
    public void drawingTheCarAddsItsMarkersFollowsItWithTheCameraAndJoinsItToTheEnd() throws Exception {
        // Every call on the map core is logged here; the layer behind the markers and polylines it
        // returns has its own log, which is thrown away.
        List<Object[]> mapCalls = new ArrayList<>();
        IGlOverlayLayer layer = recorder(IGlOverlayLayer.class, new ArrayList<>(), Map.of());
        IAMap mapCore = (IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(), new Class<?>[] {IAMap.class},
                (proxy, method, args) -> {
                    // addMarker and addPolyline return real SDK objects built on the recorder
                    // layer, with marker ids made unique by the call count; every other method
                    // gets false, 0 or null.
                    mapCalls.add(new Object[] {method.getName(), args});
                    switch (method.getName()) {
                        case "addMarker":
                            return new Marker(layer, (MarkerOptions) args[0], "marker" + mapCalls.size());
                        case "addPolyline":
                            return new Polyline(layer, (PolylineOptions) args[0]);
                        default:
                            return method.getReturnType() == boolean.class ? false
                                    : method.getReturnType().isPrimitive() ? 0 : null;
                    }
                });
        Constructor<AMap> wrap = AMap.class.getDeclaredConstructor(IAMap.class);   // protected: the SDK makes maps
        wrap.setAccessible(true);
        AMap map = wrap.newInstance(mapCore);
        // The overlay is built on a real AMap wrapping the proxy, so its map calls end up in
        // mapCalls.
        NaviCarOverlay overlay = new NaviCarOverlay(new ii(app, map, 1, 30f, 17f, 0.5f, 0.7f));
        overlay.setCarIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        overlay.setEndPoint(new LatLng(39.999617, 116.275179));
        overlay.setLeaderColor(Color.BLUE);

        // A single drawCar call adds the markers, moves the camera and draws the leader line.
        overlay.drawCar(new LatLng(39.903310, 116.427287), 30f);

        // Three markers are added in this one draw.
        assertEquals(3, mapCalls.stream().filter(call -> call[0].equals("addMarker")).count());
        assertTrue(mapCalls.stream().anyMatch(call -> call[0].equals("moveCamera")));
        PolylineOptions leader = (PolylineOptions) ((Object[]) mapCalls.stream()
                .filter(call -> call[0].equals("addPolyline")).findFirst().get()[1])[0];
        // The leader line runs from the car's position to the end point, so it has exactly two
        // points.
        assertEquals(2, leader.getPoints().size());
        assertEquals(39.903310, leader.getPoints().get(0).latitude, 1e-5);
        assertEquals(new LatLng(39.999617, 116.275179), leader.getPoints().get(1));
        // The car marker's angle is 360 - 30 = 330 for a bearing of 30.
        assertEquals(330f, overlay.carMarker.getRotateAngle(), 0);
    }

    /**
     * Holds the red, green and depth sizes that FakeEgl reports for this config.
     */
    private static final class Config8 extends EGLConfig {
        final int red;
        final int green;
        final int depth;

        Config8(int red, int green, int depth) {
            this.red = red;
            this.green = green;
            this.depth = depth;
        }
    }

    /** An EGL whose display offers the given configs (blue follows red; alpha 0, stencil 8). */
    private static EGL10 egl(Config8... configs) {
        // Each call wraps the given configs in a new FakeEgl, so the display passed to the chooser
        // is never read.
        return new FakeEgl(configs);
    }

    private static final class FakeEgl implements EGL10 {
        private final Config8[] configs;

        FakeEgl(Config8[] configs) {
            this.configs = configs;
        }

        /**
         * A call with a null output array only reports the count, which lets a caller ask for the
         * count first and then fetch the configs.
         */
        @Override public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] out, int size, int[] count) {
            if (out != null) {
                System.arraycopy(configs, 0, out, 0, Math.min(size, configs.length));
            }
            // The full config count is reported whatever size was asked for.
            count[0] = configs.length;
            return true;
        }

        @Override public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) {
            Config8 config = (Config8) c;
            // Depth, stencil, alpha and green are answered from fixed or stored values; every
            // other attribute, red and blue included, gets the red size.
            value[0] = attribute == EGL_DEPTH_SIZE ? config.depth : attribute == EGL_STENCIL_SIZE ? 8
                    : attribute == EGL_ALPHA_SIZE ? 0 : attribute == EGL_GREEN_SIZE ? config.green : config.red;
            return true;
        }

        @Override public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
        @Override public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
        @Override public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
        @Override public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
        @Override public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return null; }
        @Override public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
        @Override public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
        @Override public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int size, int[] n) { return false; }
        @Override public EGLContext eglGetCurrentContext() { return null; }
        @Override public EGLDisplay eglGetCurrentDisplay() { return null; }
        @Override public EGLSurface eglGetCurrentSurface(int which) { return null; }
        @Override public EGLDisplay eglGetDisplay(Object id) { return null; }
        @Override public int eglGetError() { return 0; }
        @Override public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
        @Override public boolean eglMakeCurrent(EGLDisplay d, EGLSurface a, EGLSurface b, EGLContext c) { return false; }
        @Override public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
        @Override public String eglQueryString(EGLDisplay d, int name) { return null; }
        @Override public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
        @Override public boolean eglReleaseThread() { return false; }
        @Override public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
        @Override public boolean eglTerminate(EGLDisplay d) { return false; }
        @Override public boolean eglWaitGL() { return false; }
        @Override public boolean eglWaitNative(int engine, Object bindTarget) { return false; }
    }

    @Test
    public void configChooserPicksTheMatchingConfigOrTheEightBitFallback() {
        List<Object[]> calls = new ArrayList<>();
        // configureEgl is run on a recorder surface view; its first recorded call passes the
        // context factory and its second passes the chooser, and both arguments are read back
        // below.
        GlViewConfigurator.configureEgl(recorder(IGLSurfaceView.class, calls, Map.of()), 5, 6, 5);
        GlViewConfigurator.RgbaConfigChooser chooser = (GlViewConfigurator.RgbaConfigChooser) ((Object[]) calls.get(1)[1])[0];
        assertTrue(((Object[]) calls.get(0)[1])[0] instanceof GlViewConfigurator.Es2ContextFactory);
        // An empty display is enough, since FakeEgl ignores the display argument.
        EGLDisplay display = new EGLDisplay() { };

        Config8 shallow = new Config8(5, 6, 8);
        Config8 deep = new Config8(5, 6, 24);
        // Both configs match 5/6/5, and the one with depth 24 is chosen over the one with depth 8.
        assertSame(deep, chooser.chooseConfig(egl(shallow, deep), display));

        Config8 rgb888 = new Config8(8, 8, 16);
        // With no 5/6/5 config on offer, an 8/8/8 config is accepted as the fallback.
        assertSame(rgb888, new GlViewConfigurator.RgbaConfigChooser(5, 6, 5).chooseConfig(egl(rgb888), display));
        // A 4/4/4 config matches neither the request nor the fallback, so the chooser returns
        // null.
        assertNull(new GlViewConfigurator.RgbaConfigChooser(5, 6, 5).chooseConfig(egl(new Config8(4, 4, 16)), display));
    }

    /**
     * Builds a route notice with just the three fields the pop-up reads in this test.
     */
    private static AMapNaviRouteNotifyData notice(int type, String reason, String subTitle) {
        AMapNaviRouteNotifyData data = new AMapNaviRouteNotifyData();
        data.setNotifyType(type);
        data.setReason(reason);
        data.setSubTitle(subTitle);
        return data;
    }

    @Test
    public void forbiddenTipUpdatesReachTheSdkViewUntilDestroyed() {
        // the SDK's own pop-up layout, read from its resource package among the app's assets
        NaviForbiddenTipPopup popup = new NaviForbiddenTipPopup(app);
        // Title and detail are the SDK layout's own text views, read back after each update.
        TextView title = popup.tipView.findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_tv_forbidden_title);
        TextView detail = popup.tipView.findViewById(com.amap.api.navi.R.id.navi_sdk_lbs_tv_forbidden_detail);

        RouteIncident incident = new RouteIncident();
        incident.title = "Accident ahead";
        // A traffic incident puts its title in the view and makes the view visible.
        popup.updateTrafficIncidents(new ArrayList<>(List.of(new AMapTrafficIncidentInfo(incident))));
        assertEquals("Accident ahead", title.getText().toString());
        assertEquals(View.VISIBLE, popup.tipView.getVisibility());

        RestrictionInfo restriction = new RestrictionInfo();
        // A restriction with title type 2 replaces the incident's title.
        restriction.titleType = 2;
        restriction.title = "Odd plates avoided";
        popup.updateRestriction(new AMapRestrictionInfo(restriction));
        assertEquals("Odd plates avoided", title.getText().toString());

        // A notice of type 21 shows its reason as the title.
        popup.updateNotify(notice(21, "Weak GPS signal", null));
        assertEquals("Weak GPS signal", title.getText().toString());
        // A notice of type 3 shows its reason as the title and its sub-title as the detail.
        popup.updateNotify(notice(3, "Road closed", "Detour via Main St"));
        assertEquals("Road closed", title.getText().toString());
        assertEquals("Detour via Main St", detail.getText().toString());

        // destroy hides the view, and every update after it is ignored, so the last title and the
        // GONE state stay.
        popup.destroy();
        assertEquals(View.GONE, popup.tipView.getVisibility());
        popup.updateNotify(notice(21, "Weak GPS again", null));
        popup.updateTrafficIncidents(new ArrayList<>(List.of(new AMapTrafficIncidentInfo(incident))));
        assertEquals("Road closed", title.getText().toString());
        assertEquals(View.GONE, popup.tipView.getVisibility());
    }
}
