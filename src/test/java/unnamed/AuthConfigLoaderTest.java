/*
 * Tests the cloud authorization config flow. A background load against a local config server
 * writes each served section into preferences and into static fields of the config classes.
 * Applying a hand-built result shows that one malformed section is skipped while the others still
 * apply. The load runs on another thread, so the `await` helper polls for the preference keys that
 * the load writes last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.CloudConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AuthConfigLoaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 400 times at 25 ms, about ten seconds in all. It then asserts once more, so a
     * timeout fails the test instead of passing silently.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void backgroundLoadParsesTheServedSectionsAndRefreshesOncePerDay() throws Exception {
        // The server must be running before the load starts, because the load requests the
        // sections from it.
        CloudConfigServer.start(app);
        AuthConfigLoader.loadAuthConfigInBackground(app);
        await(() -> PrefsHelper.getString(app, "log_opt_record_filter", null) != null  // the last value applied
                && PrefsHelper.getString(app, "cloud_config_cache", null) != null);

        assertEquals(25, TtsConfig.ttsStatisticsRate);
        assertEquals("tts-app-key", TtsConfig.ttsAliKey);
        assertTrue(PrefsHelper.getBoolean(app, "tts_ali_able", false));
        assertFalse(PrefsHelper.getBoolean(app, "online_car_hailing_able", true));
        assertEquals(500, PrefsHelper.getInt(app, "route_dis_limit_ride_max", 0));
        assertFalse(PrefsHelper.getBoolean(app, "route_dis_limit_walk_able", true));
        assertTrue(FullLinkLog.enabled && FullLinkLog.mobileUpload && FullLinkLog.forcedUpload);
        assertFalse(FullLinkLog.debugWrite);
        assertTrue(PrefsHelper.getBoolean(app, "pos_custom_config_able", false));
        // The refresh calls copy the stored flags into the loader's static state, which the
        // getters below read.
        AuthConfigLoader.refreshAuthFlags(app);
        AuthConfigLoader.refreshRequestOptRecordAble(app);
        assertTrue(AuthConfigLoader.isKeyOneEnabled());
        assertFalse(AuthConfigLoader.isKeyThreeEnabled());
        assertTrue(AuthConfigLoader.isRequestOptRecordAble());
        // Applying the stored filter switches operation recording on for the log returned for the
        // SDK info.
        AuthConfigLoader.applyLogOptRecordConfig(app);
        assertTrue(OptRecordLog.get(NaviGeoUtil.getSdkInfo()).isLogOptRecord());

        // loaded today: a second load asks for the sections again but does not refresh
        PrefsHelper.putString(app, "cloud_config_cache", null);
        PrefsHelper.putString(app, "log_opt_record_filter", null);
        AuthConfigLoader.loadAuthConfigInBackground(app);
        // The filter key returns because the sections are requested again.
        await(() -> PrefsHelper.getString(app, "log_opt_record_filter", null) != null);
        // The pause gives the load time to write the cache key. The key staying null shows that no
        // refresh took place on the same day.
        Thread.sleep(300);
        assertNull(PrefsHelper.getString(app, "cloud_config_cache", null));
    }

    @Test
    public void aMalformedSectionIsSkippedAndTheOthersStillApply() throws Exception {
        PrefsHelper.putBoolean(app, "online_car_hailing_able", true);
        PrefsHelper.putBoolean(app, "is_exception_log_update", false);
        CloudConfigManager.ConfigResult result = new CloudConfigManager.ConfigResult();
        // The "15F" entry holds a string instead of an object, "186" is valid with "0", and "17K"
        // has an `able` value that cannot be read as a boolean.
        result.json = new JSONObject("{\"15F\": \"not a section\", \"186\": {\"able\": \"0\"}, \"17K\": {\"able\": \"oops\"}}");

        AuthConfigLoader.applyAuthConfig(app, result);

        // A preference that no valid section sets keeps the value stored above.
        assertTrue(PrefsHelper.getBoolean(app, "online_car_hailing_able", false));
        assertFalse(PrefsHelper.getBoolean(app, "request_grid_cross_able", true));
        assertTrue(PrefsHelper.getBoolean(app, "tts_new_able", false));          // unknown text: the default
        assertFalse(PrefsHelper.getBoolean(app, "is_exception_log_update", true)); // no exception section
        // The update timestamp is still written even though one section failed.
        assertTrue(PrefsHelper.getLong(app, "cloud_update_timestamp") > 0);
        // "FALSE" in capitals parses as false, and null gives the default that is passed in.
        assertFalse(CloudConfigManager.parseBoolean("FALSE", true));
        assertTrue(CloudConfigManager.parseBoolean(null, true));
    }
}
