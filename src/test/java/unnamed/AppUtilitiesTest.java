/*
 * Robolectric tests that pin down how several small app utilities behave against the test
 * application: product values read from files, alarms delivered to their callbacks through
 * broadcasts, log entries written and flushed to the log store's file, and a set of small rules
 * for thresholds, type dispatch, string caching, the map config builder, weather requests and
 * player lookup. Each test builds its own files, maps or player list and reads the results back
 * through the same classes. The player test clears the static `Player.players` list at its start
 * and end, so that list is empty for any other test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUtilitiesTest {

    /**
     * The Robolectric application gives the files directory, the broadcasts and the system
     * services that the utilities use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void productValuesComeFromTheFilesAndAMissingFileGivesNothing() throws Exception {
        assertTrue(PrdConfigReader.switchChannel);                     // the settings' channel switch
        File file = new File(app.getFilesDir(), "prd/values.txt");
        // The parent directory is created first because writing the file fails when its directory
        // does not exist.
        file.getParentFile().mkdirs();
        // Each line is a five-digit id followed by a two-letter suffix, and `readValueFromFile`
        // picks the line whose id matches the one it is asked for.
        Files.write(file.toPath(), "10001xy\n20518ab\n".getBytes(StandardCharsets.UTF_8));
        // the line of the settings' product id; the split text is hidden (empty): its second character
        assertEquals("0", PrdConfigReader.readValueFromFile(file, SdkManager.getInstance().getParams().getPrdId()));
        // An id that matches no line gives the empty string, not null.
        assertEquals("", PrdConfigReader.readValueFromFile(file, "30000"));
        File missing = new File(app.getFilesDir(), "prd/new/values.txt");
        // A file that does not exist still gives an empty result, and the check after this shows
        // the read creates the file.
        assertEquals("", PrdConfigReader.readValueFromFile(missing, "20518"));
        assertTrue(missing.exists());                                   // made empty for next time
        assertEquals("", PrdConfigReader.readFileValue("/no/such/file"));
        assertEquals("", PrdConfigReader.readConfigValue("20518"));     // the asset's name is hidden
    }

    @Test
    public void alarmsReachTheirCallbackByBroadcastAndANullCallbackIsRefused() throws Exception {
        AlarmScheduler scheduler = new AlarmScheduler(app, "com.zallerix.map.ALARM");
        // A null callback is refused with an exception before anything is scheduled.
        assertThrows(IllegalArgumentException.class, () -> scheduler.schedule(1, 1000, 1000, false, null));
        // the alarm service's name is hidden (empty): there is no alarm manager, and scheduling's own
        // catch leaves nothing pending
        assertNull(scheduler.alarmManager);
        List<Integer> fired = new ArrayList<>();
        scheduler.schedule(1, 1000, 1000, false, fired::add);
        assertEquals(0, scheduler.pendingAlarms.size());

        // These entries go into `pendingAlarms` directly, with no intent. The third argument marks
        // the entry as persistent: the entry for 7 is removed after it fires and the entry for 8
        // stays.
        scheduler.pendingAlarms.put(7, scheduler.new PendingAlarm(null, fired::add, false, 1, 1000));
        scheduler.pendingAlarms.put(8, scheduler.new PendingAlarm(null, fired::add, true, 0, 1000));
        // The receiver reads the alarm id from `EXTRA_ALARM_ID` and looks that id up in
        // `pendingAlarms` to find the callback.
        app.sendBroadcast(new Intent("com.zallerix.map.ALARM").putExtra(AlarmScheduler.EXTRA_ALARM_ID, 7));
        // Idling the main looper runs the registered receiver, so the callback has fired before
        // the assertions.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(7), fired);
        assertNull(scheduler.pendingAlarms.get(7));                     // a one-off alarm is done
        app.sendBroadcast(new Intent("com.zallerix.map.ALARM").putExtra(AlarmScheduler.EXTRA_ALARM_ID, 8));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(7, 8), fired);
        assertTrue(scheduler.pendingAlarms.get(8) != null);             // a persistent one stays

        // With a real `AlarmManager`, `schedule` stores a pending intent under id 2, and the test
        // then reads that intent.
        scheduler.alarmManager = app.getSystemService(AlarmManager.class); // the platform's, by its real name
        scheduler.schedule(2, 1000, 1000, false, fired::add);
        // Sending the stored intent fires the alarm now instead of after 1000 ms, and it takes the
        // same broadcast path.
        scheduler.pendingAlarms.get(2).intent.send();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of(7, 8, 2), fired);
        assertNull(scheduler.pendingAlarms.get(2));                     // scheduled as one-off, so done
    }

    @Test
    public void logAdapterWritesAndFlushesItsEntries() throws Exception {
        LogAdapter adapter = new LogAdapter();
        // Level 0 is written as `I` and level 2 as `W`, as the line endings checked below show.
        adapter.log(0, "Route", "search started");
        adapter.log(2, "Route", "no result");
        File log = LogStore.getInstance(app).getFile();
        adapter.flush();
        // Only the last two lines are checked, because the log file may already hold entries from
        // earlier runs.
        List<String> lines = Files.readAllLines(log.toPath());
        assertTrue(lines.get(lines.size() - 2).endsWith(" I/Route: search started"));
        assertTrue(lines.get(lines.size() - 1).endsWith(" W/Route: no result"));
    }

    @Test
    public void smallRulesAsWritten() {
        ThresholdPolicy policy = new ThresholdPolicy();
        assertEquals(7, policy.threshold);              // the hidden (empty) model matches the first case
        // The check is inclusive: 7 reaches a threshold of 7 and 6 does not.
        assertTrue(policy.reachesThreshold(7));
        assertFalse(policy.reachesThreshold(6));

        // An empty type string parses the value into the Integer 42, while "int" gives null.
        assertEquals(42, TaskDispatcher.dispatchByType("", "42"));
        assertNull(TaskDispatcher.dispatchByType("int", "42"));

        // A successful lookup is stored in `cache`, and a miss returns null without adding a key.
        assertEquals("Zallerix Map", ValueCache.lookup("app_name"));
        assertEquals("Zallerix Map", ValueCache.cache.get("app_name"));
        assertNull(ValueCache.lookup("no_such_text"));
        assertFalse(ValueCache.cache.containsKey("no_such_text"));

        RenderStyle style = new RenderStyle();
        MapConfig config = MapConfig.newBuilder().setName("night").setMode(1).setTags(Map.of("poi", 0.5))
                .setStyle(style).setLevel(2).setEnabled(true).build();
        assertEquals("night", config.getName());
        assertSame(style, config.getStyle());
        assertTrue(config.isEnabled() && config.isModeOne() && config.hasUsableTags());
        // A config built with mode 0 and no tags has no usable tags.
        assertFalse(MapConfig.newBuilder().setMode(0).build().hasUsableTags());

        WeatherRequest<String, Object> weather = new WeatherRequest<String, Object>(app, "110101") { };
        assertEquals("https://api.zallerix.example/weather/weatherInfo?", weather.getURL());
        // The area code passed to the constructor comes back unchanged as the request data.
        assertEquals("110101", weather.getData());
    }

    @Test
    public void playerUtilsFindMatchAndApplyParameters() {
        Player.players.clear();
        Player active = new Player("main", true, Player.Status.READY);
        Player idle = new Player("preview", false, Player.Status.IDLE);
        Player.players.addAll(List.of(active, idle));
        // `findByName` returns the same instance that was added, not a copy.
        assertSame(idle, PlayerUtils.findByName("preview"));
        assertTrue(PlayerUtils.hasName("main"));
        assertFalse(PlayerUtils.hasName(""));
        assertTrue(PlayerUtils.anyMatch(PlayerUtils.readyMatcher));
        assertFalse(PlayerUtils.idleMatcher.test(idle));

        Parameters volume = new Parameters();
        volume.values.put("volume", 0.8);
        // Only the active player receives the values. It gets a separate `Parameters` object
        // holding the same entries, and the idle player keeps null.
        PlayerUtils.applyValueToMatching(volume, PlayerUtils.anyMatcher);
        assertEquals(0.8, active.getParameters().values.get("volume"));
        assertNotSame(volume, active.getParameters());
        assertNull(idle.getParameters());
        // `setArgumentsAll` reaches every player, the idle one included.
        PlayerUtils.setArgumentsAll(new String[] {"--loop"});
        assertEquals("--loop", idle.getArguments()[0]);

        // For the current app the key comes back unchanged, and for another app it is suffixed
        // with "_" and that app's name.
        assertEquals("key", PlayerUtils.keyForApp(AppRegistry.current(), "key"));
        assertEquals("key_other.app", PlayerUtils.keyForApp(new AppInfo("other.app"), "key"));
        Player.players.clear();
    }
}
