/*
 * Checks small utilities one at a time, each against a real framework piece where it has one. The
 * page-size and statement-cache functions are applied to a SQLite database opened through the
 * androidx framework helper. The digest and hex helpers, the Runnable wrapper that logs failures,
 * the Size type, an elapsed-time reading driven by Robolectric's system clock, two executors and
 * the build check are each checked through their return values or log lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {

    @Test
    public void pageSizeAndSqlCacheSizeReachARealDatabase() {
        // A file-backed database with empty callbacks is enough, since only the settings applied
        // to it are checked.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name("helpers.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build());
        // SQLite does not change the page size of a database in write-ahead-log mode, so the
        // VACUUM below could not apply it.
        helper.setWriteAheadLoggingEnabled(false);
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        new PageSizeFunction(8192).apply(db);
        db.execSQL("VACUUM"); // a database that holds tables takes a new page size when it is rebuilt
        assertEquals(8192, db.getPageSize());
        // 50 is within SQLite's limit, so this call succeeds.
        new MaxSqlCacheSizeFunction(50).apply(db);
        // SQLite's own check shows the size reached it: at most 100 statements may be cached
        assertThrows(IllegalStateException.class, () -> new MaxSqlCacheSizeFunction(101).apply(db));
        // Closing the helper releases the database file.
        helper.close();
    }

    @Test
    public void digests() {
        // This is the standard MD5 test value for "abc", written as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HexDigestUtils.md5Hex("abc".getBytes(StandardCharsets.UTF_8)));
        // An empty input gives null rather than a digest.
        assertNull(HexDigestUtils.md5Hex(new byte[0]));
        // Each byte becomes two lowercase hex digits, and negative bytes read as unsigned: -1 is
        // ff and -128 is 80.
        assertEquals("00ff7f80", HexDigestUtils.toHexString(new byte[] {0, -1, 127, -128}));
        ShadowLog.clear();
        assertNull(HexDigestUtils.toHexString(null));
        // A null input is logged under the Logger tag and null is returned.
        assertEquals("[DigestUtils] bytes is null", ShadowLog.getLogsForTag("Logger").get(0).msg);
    }

    @Test
    public void originTrackingRunnableRunsAndLogsAFailureWithItsOrigin() {
        List<String> ran = new ArrayList<>();
        // When the wrapped task succeeds it just runs, and nothing is logged.
        new OriginTrackingRunnable(() -> ran.add("ran"), "worker").run();
        assertEquals(List.of("ran"), ran);

        ShadowLog.clear();
        new OriginTrackingRunnable(() -> {
            // The exception does not leave run, since the call returns normally; instead one log
            // entry carries the thread name, the stack trace from where the wrapper was created,
            // and the exception.
            throw new IllegalStateException("lost");
        }, "worker").run();
        String logged = ShadowLog.getLogsForTag("Logger").get(0).msg;
        assertTrue(logged.startsWith("Thread:worker exception\n"));
        assertTrue(logged.contains("origin stacktrace"));
        assertTrue(logged.contains("IllegalStateException: lost"));
    }

    @Test
    public void sizeElapsedTimeExecutorsAndBuildCheck() {
        // A rotation of 90 swaps width and height in toString; a rotation of 180 does not.
        Size rotated = new Size(1920, 1080, 90);
        assertEquals("1080x1920", rotated.toString());
        assertEquals("1920x1080", new Size(1920, 1080, 180).toString());
        // Dividing by 2 gives 540x960, and scaling by 0.25 on the next line gives 270x480, both in
        // the rotated order.
        assertEquals("540x960", rotated.divide(2).toString());
        assertEquals("270x480", rotated.scale(0.25f).toString());

        long start = ElapsedTime.currentElapsedTime();
        // Advancing Robolectric's clock by 250 ms moves the elapsed reading by exactly that
        // amount.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        assertEquals(250, ElapsedTime.elapsedMillisSince(start), 1e-6);

        List<String> ran = new ArrayList<>();
        // The immediate executor runs the task before execute returns, while the main-thread task
        // waits until the main looper is idled.
        ThreadExecutors.getImmediateExecutor().execute(() -> ran.add("immediate"));
        ThreadExecutors.getMainThreadExecutor().execute(() -> ran.add("main"));
        assertEquals(List.of("immediate"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("immediate", "main"), ran);

        assertTrue(AndroidBuildCheck.hasAndroidBuild());
    }
}
