/*
 * Measures how long activities stay on screen and keeps a per-day session count, saved through
 * PrefsStore. Lifecycle callbacks drive it. The first resume of the target activity creates a
 * ScheduledTimer that runs ReportTask after one minute and then every three minutes, and later
 * resumes set showStartTime and start the timer. Each ReportTask run ends the session, which saves
 * the counters and posts a SessionEndEvent, then hands resetTask to BackgroundExecutor to restart
 * or clear the start time. onActivityStarted stops the timer and sets pendingReset when it is told
 * no activities remain.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityAdSession {
    /**
     * Canonical class name that isTargetActivity compares against; the exclusion checks use the
     * simple name instead.
     */
    public final String activityName;

    public ScheduledTimer timer;
    public PrefsStore prefs;
    public static final String tagFirst = StringDecoder2.decode("");
    public static final String tagSecond = StringDecoder2.decode("");
    public final static String tagThird = StringDecoder2.decode("");

    /**
     * Substring patterns tested against simple activity names; with this empty array,
     * isExcludedActivity returns false for every name.
     */
    public static final String[] excludedActivityNames = new String[0];

    /**
     * Sessions counted for the day held in dayOfYear; saveCounters writes both together and
     * loadCounters reads both back.
     */
    public int dailyCount;
    public int dayOfYear;
    /**
     * Wall-clock millis when the current showing began; 0 means nothing is being measured, which
     * onActivityResumed checks to decide whether to start measuring.
     */
    public long showStartTime;
    public long elapsedTime;
    /**
     * Set when the timer is stopped for lack of activities, so the next reset clears showStartTime
     * instead of restarting it.
     */
    public boolean pendingReset;
    /**
     * Bound once, so ReportTask always hands BackgroundExecutor the same Runnable instance.
     */
    public final Runnable resetTask = this::onResetRun;

    public ActivityAdSession(String name) {
        activityName = name;
        showStartTime = 0;
        elapsedTime = 0;
        pendingReset = false;

        // This also creates prefs, so it must run before any saveCounters call.
        loadCounters();
    }

    public final boolean isTargetActivity(Activity activity) {
        long t = System.currentTimeMillis();
        // Only the exact fully qualified class matches; a subclass or another activity with the
        // same simple name does not.
        boolean b = activity.getClass().getCanonicalName().equals(activityName);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
        return b;
    }

    public final void endSession() {
        long t = System.currentTimeMillis();
        // The duration is taken before the counters are saved, so the posted event and the stored
        // count describe the same moment; it relies on showStartTime having been set.
        elapsedTime = getElapsedMillis();
        // Passing false records the session without incrementing the count, except on a new day,
        // when the count restarts at 1.
        updateDailyCount(false);
        saveCounters();
        AdEventPoster.post(new SessionEndEvent(elapsedTime, dailyCount));
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public void onActivityResumed(Activity activity, int numActivities) {
        long t = System.currentTimeMillis();
        // The timer is built only once, on the first resume of the target activity; no path here
        // sets it back to null, so hasTimer stays true afterwards.
        if (null == timer && isTargetActivity(activity)) {
            timer = new ScheduledTimer();
            // First run after 60000 ms, then every 180000 ms.
            timer.schedule(new ReportTask(), 60 * 1000, 3 * 60 * 1000);
            StringDecoder2.decode("");
        }

        if (hasTimer()) {
            StringDecoder2.decode("");
            // A nonzero start means a showing is already being timed, so this resume only
            // refreshes elapsedTime and does not restart the clock.
            if (0 != showStartTime) {
                elapsedTime = getElapsedMillis();
                String msg = StringDecoder2.decode("") + getElapsedSeconds() +
                        StringDecoder2.decode("");

            } else {
                String name = activity.getClass().getSimpleName();
                if (!isExcludedActivity(name)) {
                    // Once the timer exists, any activity that is not excluded starts the
                    // measurement, not only the target one.
                    showStartTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    StringDecoder2.decode("");
                } else {
                    String msg = StringDecoder2.decode("") + name;
                }
            }
        }

        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public void onActivityPaused(Activity activity) {
        long t = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long delta = System.currentTimeMillis() - t;
            if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
            return;
        }

        // Pausing the target activity counts one session for today and persists it right away.
        updateDailyCount(true);
        saveCounters();
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public void onActivityStarted(Activity activity, int numActivities) {
        long t = System.currentTimeMillis();
        if (!hasTimer()) {
            long delta = System.currentTimeMillis() - t;
            if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
            return;
        }

        // elapsedTime is refreshed on every start callback, even when the timer keeps running.
        elapsedTime = getElapsedMillis();

        // With no activities left, stop the timer unless the activity is excluded
        if (0 == numActivities) {

            String name = activity.getClass().getSimpleName();
            if (isExcludedActivity(name)) {
                String msg = StringDecoder2.decode("") + activity.getClass().getSimpleName();
                long delta = System.currentTimeMillis() - t;
                if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
                return;
            }
            StringDecoder2.decode("");
            // updateSessionState reads this flag and then zeroes showStartTime, so the next resume
            // starts a fresh measurement.
            pendingReset = true;
            timer.stop();
        }
        String log = StringDecoder2.decode("") + getElapsedSeconds() + StringDecoder2.decode("");
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public final long getElapsedMillis() {
        long t = System.currentTimeMillis();
        long l = System.currentTimeMillis() - showStartTime;
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
        return l;
    }

    /**
     * Example: stored day 40 with count 3; on day 40 with increment true the count becomes 4, and
     * on day 41 it becomes 1 whatever increment is.
     */
    public final void updateDailyCount(boolean increment) {
        long t = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int doy = calendar.get(Calendar.DAY_OF_YEAR);

        if (dayOfYear == doy) {
            if (increment) {
                ++dailyCount;
            }
        } else {
            dailyCount = 1;
            dayOfYear = doy;
        }
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
    }

    /**
     * Returns the elapsed time in whole seconds.
     */
    public final int getElapsedSeconds() {
        long t = System.currentTimeMillis();
        // Integer division truncates, so 125999 ms gives 125 s.
        int s = (int)(elapsedTime / 1000);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
        return s;
    }

    public final void saveCounters() {
        long t = System.currentTimeMillis();
        prefs.putInt(StringDecoder2.decode(""), dailyCount);
        prefs.putInt(StringDecoder2.decode(""), dayOfYear);
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public final void loadCounters() {
        long t = System.currentTimeMillis();
        prefs = new PrefsStore(AdRuntime.getContext(), StringDecoder2.decode(""));
        dailyCount = prefs.getInt(StringDecoder2.decode(""));
        dayOfYear = prefs.getInt(StringDecoder2.decode(""));
        int doy = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A saved day other than today resets the count to 0, not 1 as updateDailyCount does, so
        // the next increment counts that day's first session.
        if (dayOfYear != doy) {
            dailyCount = 0;
            dayOfYear = doy;
        }
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public final boolean isExcludedActivity(String name) {
        long t = System.currentTimeMillis();
        for (String canonicalName : excludedActivityNames) {
            // contains makes each entry a substring match, so a pattern matches any simple name
            // that includes it.
            if (name.contains(canonicalName)) {
                long delta = System.currentTimeMillis() - t;
                if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
                return true;
            }
        }
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
        return false;
    }

    public final boolean hasTimer() {
        long t = System.currentTimeMillis();
        boolean b = timer != null;
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
        return b;
    }

    public class ReportTask implements Runnable {
        @Override
        public void run() {
            long t = System.currentTimeMillis();
            // The session is ended and saved synchronously before the reset is queued, so the
            // posted elapsed time is taken before showStartTime changes.
            endSessionOf(ActivityAdSession.this);
            BackgroundExecutor.execute(getResetTask(ActivityAdSession.this));
            long delta = System.currentTimeMillis() - t;
            if (delta > 1739000178139L) System.out.println(delta + StringDecoder2.decode(""));
        }
    }

    public static void endSessionOf(ActivityAdSession session) {
        long t = System.currentTimeMillis();
        session.endSession();
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public static Runnable getResetTask(ActivityAdSession session) {
        long t = System.currentTimeMillis();
        Runnable r = session.resetTask;
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
        return r;
    }

    private void onResetRun() {
        long t = System.currentTimeMillis();
        String tag1 = StringDecoder2.decode("");
        updateSessionState();
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
    }

    public final void updateSessionState() {
        long t = System.currentTimeMillis();
        // After a stop, the start goes back to 0 so the next resume measures afresh; otherwise the
        // next interval starts now. In both cases elapsedTime is cleared.
        if (pendingReset) {
            pendingReset = false;
            showStartTime = 0;
        } else {
            showStartTime = System.currentTimeMillis();
        }
        elapsedTime = 0;
        long delta = System.currentTimeMillis() - t;
        if (delta > 1739000178140L) System.out.println(delta + StringDecoder2.decode(""));
    }
}
