/*
 * Checks the navigation engine's Java side under Robolectric, where every call into native code
 * raises UnsatisfiedLinkError. Where the engine catches such a failure it shows up as an
 * ErrorReporter log entry whose message names the call site; where it does not, the test sees the
 * error thrown. Each test gets a fresh engine from setUp, built after the search server starts and
 * the log is cleared. The route test is asynchronous: it polls shared state, the engine's POI
 * cache and the static route index in RouteStateHolder, until the queued task has finished.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocMapPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import standin.MapSearchServer;

/** The navigation engine on the JVM: its Java side runs, the native engine is absent. */
@RunWith(RobolectricTestRunner.class)
public class NaviEngineTest {

    /**
     * The Robolectric application context, used both to build the engine and as the base for the
     * cache-directory check.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt for every test in setUp, so no field set by one test reaches another.
     */
    private NaviEngine engine;

    @Before
    public void setUp() throws Exception {
        // Started before the engine is built, so it is already running when any request the engine
        // queues goes out.
        MapSearchServer.start();
        // Clearing the log first means the ErrorReporter assertions see only entries from this
        // test's engine.
        ShadowLog.clear();
        engine = new NaviEngine(app);
    }

    @Test
    public void creatingItSetsUpItsPartsAndReportsTheMissingNativeEngineWithoutCrashing() {
        assertNotNull(engine.naviHandler);
        assertNotNull(engine.coreManager);
        assertNotNull(engine.naviDataManager);
        // Working directories are resolved under the app's private files directory.
        assertTrue(NaviGeoUtil.getDirectory(app, "cache").startsWith(app.getFilesDir().getAbsolutePath()));
        // the native init fails (caught), then the first call into the engine fails too: the
        // constructor's own catch reports it, and the parts after it stay unset
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").stream().anyMatch(log -> log.msg.equals("A8C#constructor")
                && log.throwable instanceof UnsatisfiedLinkError));
        // This is one of the parts left unset after the failing call, and its null is what the
        // destroy call below trips on.
        assertNull(engine.connectivityMonitor);

        // destroy's steps run in one try: the first, on the unset monitor, fails and ends it
        engine.poiCache.put("B000A83M61", null);
        // The cache entry put just above lets the test see afterwards whether destroy got as far
        // as the cache.
        engine.destroy();
        // Both the handler and the single cache entry outlast destroy, which shows that no step
        // after the failing first one ran.
        assertNotNull(engine.naviHandler);
        assertEquals(1, engine.poiCache.size());
    }

    @Test
    public void driveRouteRequestQueuesItsTaskLooksUpMissingPoisAndStoresTheRequest() throws Exception {
        // Start and end carry only an id and no coordinates, so the engine has to look them up;
        // the way point has coordinates and an empty id.
        NaviPoi start = new NaviPoi("Beijing Railway Station", null, "B000A83M61");
        NaviPoi end = new NaviPoi("Summer Palace", null, "B000A9P5QK");
        List<NaviPoi> way = List.of(new NaviPoi("Square", new LatLng(39.903179, 116.397755), ""));
        // The request returns true as soon as it is queued; the route work itself happens later on
        // another thread.
        assertTrue(engine.calculateDriveRoute(start, end, way, 10));
        assertSame(start, engine.startPoi);
        assertSame(end, engine.endPoi);
        assertSame(way, engine.wayPois);
        assertEquals(10, engine.routeStrategy);
        // the task resolves the POIs, then goes on to the drive calculation (route index set there)
        for (int i = 0; i < 200 && (engine.poiCache.size() < 2 || RouteStateHolder.getRouteIndex() != 10); i++) {
            Thread.sleep(25);
        }
        // The loop above waits at most 200 × 25 ms, about 5 s, for both POIs to be cached and the
        // route index to reach the strategy; the end POI's latitude here comes from that lookup.
        assertEquals(39.999617, engine.poiCache.get("B000A9P5QK").getLatLonPoint().getLatitude(), 1e-6);
        assertEquals("Beijing Railway Station", engine.poiCache.get("B000A83M61").getTitle());
        // One way point in gives one POI item out.
        assertEquals(1, engine.getWayPoiItems(way).size());
        // The route index ends up equal to the strategy value 10 passed to calculateDriveRoute.
        assertEquals(10, RouteStateHolder.getRouteIndex());
    }

    @Test
    public void rulesAsWritten() {
        // Only the route types 1, 3 and 4 are mapped, to 0, 1 and 3; any other input, such as 9,
        // gives -1.
        assertEquals(0, NaviEngine.convertRouteType(1));
        assertEquals(1, NaviEngine.convertRouteType(3));
        assertEquals(3, NaviEngine.convertRouteType(4));
        assertEquals(-1, NaviEngine.convertRouteType(9));

        // The listener returns 45 for latitudes above 30 and 0.1111f otherwise, so the three calls
        // below can tell which source supplied the result.
        engine.setUiListener(new NaviUiListener() {
            @Override
            public void updateSoundMode(boolean enabled) {
            }

            @Override
            public float getBearing(double latitude, double longitude) {
                return latitude > 30 ? 45f : 0.1111f;
            }
        });
        // A passed bearing other than 0.1111f comes back unchanged, even though the listener would
        // have answered 45 here.
        assertEquals(12f, engine.getBearing(new NaviLatLng(39.9, 116.4), 12f), 0);
        // With 0.1111f passed in, the engine asks the listener, which answers 45 at latitude 39.9.
        assertEquals(45f, engine.getBearing(new NaviLatLng(39.9, 116.4), 0.1111f), 0);
        // At latitude 20 the listener also answers 0.1111f, so that value is returned.
        assertEquals(0.1111f, engine.getBearing(new NaviLatLng(20, 116.4), 0.1111f), 0);
        // with none from the listener, a fix that the engine reported within 100 m gives its bearing
        LocInfo fix = new LocInfo();
        // Coordinates in the fix are degrees times 3,600,000: 20° is 72,000,000 and 116.4° is
        // 419,040,000, which still fits in an int.
        fix.MatchRoadPos = new LocMapPoint();
        fix.MatchRoadPos.lat = 20 * 3600000;
        fix.MatchRoadPos.lon = (int) (116.4 * 3600000);
        fix.MatchRoadCourse = 135f;
        engine.naviDataManager.onLocInfoUpdate(fix);
        // Latitude 20.0005 is about 55 m north of the fix (0.0005° × about 111 km), so the fix's
        // course of 135 is used.
        assertEquals(135f, engine.getBearing(new NaviLatLng(20.0005, 116.4), 0.1111f), 0);
        // Latitude 20.002 is about 220 m away, beyond the 100 m limit, so the passed value comes
        // back.
        assertEquals(0.1111f, engine.getBearing(new NaviLatLng(20.002, 116.4), 0.1111f), 0);
        // Due east along the equator gives a bearing of 90.
        assertEquals(90f, NaviGeoUtil.calculateBearing(new LatLng(0, 0), new LatLng(0, 1)), 1e-3);

        // the speed is clamped and kept, then handed to the absent native engine (no catch there)
        assertThrows(UnsatisfiedLinkError.class, () -> engine.setEmulatorNaviSpeed(3));
        // A speed of 3 is raised to the minimum of 9 and stored before the native call throws.
        assertEquals(9, engine.emulatorSpeed);
        assertThrows(UnsatisfiedLinkError.class, () -> engine.setEmulatorNaviSpeed(500));
        // A speed of 500 is lowered to the maximum of 120.
        assertEquals(120, engine.emulatorSpeed);

        // Selecting route index 15 is refused on this engine.
        assertFalse(engine.selectRoute(15));
        // Both fields are set directly, and with them set the one-point request below is refused.
        engine.naviStatus = 1;
        engine.routeMode = 2;
        assertFalse(engine.calculateDriveRouteMultiPoints(List.of(new NaviLatLng(39.9, 116.4)), null, 0));

        // XML element config goes to the engine only for non-empty names; the engine is absent here
        ShadowLog.clear();
        // The one entry in the map leads to one insert call, which fails and is logged; the
        // empty-name call on the next line sends nothing, so exactly one log entry is counted.
        engine.insertXmlElements(1, "root", Map.of("key", "value"));
        engine.insertXmlElement(1, "root", "", "ignored");
        assertEquals(1, ShadowLog.getLogsForTag("ErrorReporter").stream()
                .filter(log -> log.msg.equals("AMapNaviCore#insertXMLElement")).count());
    }
}
