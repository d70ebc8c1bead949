/*
 * Covers four static helpers through their visible results: text sanitizing by return value, the
 * search history store by its loaded list, the current-location lookup through the shadowed
 * LocationManager and its permission, and event tracking by its StatsReporter log line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mycommonsdk.amploc.room.bean.AMapTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteHelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sanitizeFoldsWhitespaceAndTrims() {
        // Runs of spaces, newlines and tabs each collapse to one space, and the ends are trimmed.
        assertEquals("west station", TextSanitizer.sanitize("  west\n\tstation   "));
        assertEquals("a b", TextSanitizer.sanitize("a    b"));
        // null gives an empty string rather than null.
        assertEquals("", TextSanitizer.sanitize(null));
    }

    @Test
    public void historyKeepsNewestFirstWithoutRepeatsUntilCleared() {
        // a and aMoved share their first two values and differ in the rest, so saving aMoved
        // stands for a moved entry.
        AMapTip a = new AMapTip("1", "A", "", 1, 1);
        AMapTip b = new AMapTip("2", "B", "", 2, 2);
        AMapTip aMoved = new AMapTip("1", "A", "new address", 1.5, 1.5);
        SearchHistoryStore.save(a);
        SearchHistoryStore.save(b);
        SearchHistoryStore.save(aMoved);
        // Saving aMoved drops the earlier a and puts aMoved in front, newest first.
        assertEquals(List.of(aMoved, b), SearchHistoryStore.load());
        // The store is static, so clearing it also keeps its entries out of other tests.
        SearchHistoryStore.clear();
        assertTrue(SearchHistoryStore.load().isEmpty());
    }

    @Test
    public void currentLocationIsTheNewestFixAndNothingWithoutPermission() {
        // The GPS fix has time 1,000 and the network fix has time 2,000.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 10, 20, 1_000));
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 30, 40, 2_000));
        // Without a location permission the lookup still returns an object, with latitude 0 rather
        // than null.
        assertEquals(0, LocationHelper.currentLocation().getLatitude(), 0);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine location granted, the network fix wins because its time of 2,000 is newer than
        // the GPS fix's 1,000.
        LocationHelper.CurrentLocation current = LocationHelper.currentLocation();
        assertEquals(30, current.getLatitude(), 0);
        assertEquals(40, current.getLongitude(), 0);
    }

    private static Location fix(String provider, double latitude, double longitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    @Test
    public void trackReportsTheEventWithItsPropertyPairs() {
        ShadowLog.clear();
        // Arguments after the event name are read as key/value pairs and logged as a JSON object,
        // with the keys in the order given.
        EventTracker.track("route_swap", "page", "route", "from", "button", "field", "end");
        assertTrue(ShadowLog.getLogsForTag("StatsReporter").stream().anyMatch(log ->
                log.msg.equals("route_swap {\"page\":\"route\",\"from\":\"button\",\"field\":\"end\"}")));
    }
}
