/*
 * Schedules RTC wake-up alarms keyed by integer id and routes each delivery to a per-id callback.
 * The constructor registers an inner receiver for a caller-chosen action, and schedule arms a
 * broadcast PendingIntent carrying the id and records a PendingAlarm in pendingAlarms. On delivery
 * the receiver looks the id up in that same map, drops one-shot entries or re-arms persistent
 * ones, then calls the callback. cancel removes both the system alarm and the map entry.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    public static final String EXTRA_ALARM_ID = StringDecoder2.decode("");
    public Context context;
    public AlarmManager alarmManager = null;
    public AlarmReceiver receiver = null;
    /**
     * An id is present from a successful schedule until cancel or, for a one-shot alarm, until its
     * delivery; the receiver dispatches only ids found here.
     */
    public SparseArray<PendingAlarm> pendingAlarms = new SparseArray<>();
    public String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder2.decode(""));
        receiver = new AlarmReceiver();
        this.action = action;
        // Registering here means a listener for the action exists before any schedule call on this
        // instance.
        registerReceiver();
    }

    public final void registerReceiver() {
        long jFirstCurrentTimeMillis = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(receiver, intentFilter);
        long jSecondCurrentTimeMillis = System.currentTimeMillis();
        if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178417L) {
            System.out.println((jSecondCurrentTimeMillis - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
        }
    }

    /**
     * The first trigger is period ms from now; interval is the repeat period or delivery window,
     * and persistent chooses re-arming over removal. Example on API 23+: period 5000, interval
     * 60000 and persistent true fire at now+5 s, then each delivery re-arms at its own time+60 s.
     * A null callback throws before anything is armed.
     */
    public void schedule(int id, long period, long interval, boolean persistent, AlarmCallback callback) {
        long jFirstCurrentTimeMillis = System.currentTimeMillis();
        if (callback == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder2.decode(""));
            long jSecondCurrentTimeMillis = System.currentTimeMillis();
            if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178417L) {
                System.out.println((jSecondCurrentTimeMillis - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
            }
            throw illegalArgumentException;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The id doubles as request code, so distinct ids get distinct PendingIntents, while
            // reusing an id returns the same one with its extras updated, and AlarmManager
            // replaces that id's earlier alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            long currentTimeMillis = System.currentTimeMillis() + period;
            int i = persistent ? 0 : 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // API 23+ arms an exact one-shot alarm that also fires in Doze; repeats come only
                // from the receiver.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTimeMillis, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19 to 22 also fires once, somewhere within interval ms after the trigger
                // time.
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, currentTimeMillis, interval, pendingIntent);
            } else {
                // Below API 19 the system repeats every interval ms by itself, so the receiver
                // skips re-arming there.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTimeMillis, interval, pendingIntent);
            }
            // Stored only after arming; any exception above is printed and swallowed, leaving the
            // id unrecorded so cancel cannot find it. A repeated id replaces the old entry.
            pendingAlarms.put(id, new PendingAlarm(pendingIntent, callback, persistent, i, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long jSecondCurrentTimeMillis2 = System.currentTimeMillis();
        if (jSecondCurrentTimeMillis2 - jFirstCurrentTimeMillis > 1739000178417L) {
            System.out.println((jSecondCurrentTimeMillis2 - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
        }
    }

    /**
     * An id not in the map, such as a one-shot alarm that already fired, is ignored.
     */
    public void cancel(int id) {
        long jFirstCurrentTimeMillis = System.currentTimeMillis();
        PendingAlarm pendingAlarm = pendingAlarms.get(id);
        if (pendingAlarm != null) {
            alarmManager.cancel(pendingAlarm.intent);
            pendingAlarms.remove(id);
        }
        long jSecondCurrentTimeMillis = System.currentTimeMillis();
        if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178417L) {
            System.out.println((jSecondCurrentTimeMillis - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
        }
    }

    public interface AlarmCallback {
        void onAlarm(int id);
    }

    public class PendingAlarm {
        public PendingIntent intent;
        public AlarmCallback callback;
        public boolean persistent;
        /**
         * 0 for persistent alarms and 1 for one-shot ones, as set in schedule.
         */
        public int type;
        public long interval;

        public PendingAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean persistent, int type, long interval) {
            this.intent = pendingIntent;
            this.callback = callback;
            this.persistent = persistent;
            this.type = type;
            this.interval = interval;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        public AlarmReceiver() {
        }

        /**
         * Runs on the main thread, since the receiver is registered without a handler. It
         * dispatches only if the action matches and the id extra, which defaults to -1 when
         * absent, has an entry.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            StringBuilder sb;
            long jFirstCurrentTimeMillis = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (AlarmScheduler.getAction(AlarmScheduler.this).equals(action)) {
                int intExtra = intent.getIntExtra(StringDecoder2.decode(""), -1);
                PendingAlarm pendingAlarm = AlarmScheduler.getPendingAlarms(AlarmScheduler.this).get(intExtra);
                if (pendingAlarm != null) {
                    // One-shot entries leave the map before the callback runs, so a callback that
                    // reschedules the same id keeps its new entry.
                    if (!pendingAlarm.persistent) {
                        AlarmScheduler.getPendingAlarms(AlarmScheduler.this).remove(intExtra);
                    } else {
                        try {
                            // Re-arming counts from delivery time, so delays add up: with interval
                            // 60000, a delivery 2 s late puts the next trigger 62 s after the
                            // planned one. Errors are ignored and the callback still runs.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + pendingAlarm.interval, pendingAlarm.intent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + pendingAlarm.interval, pendingAlarm.interval, pendingAlarm.intent);
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    pendingAlarm.callback.onAlarm(intExtra);
                }
            }
            long jSecondCurrentTimeMillis = System.currentTimeMillis();
            if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178416L) {
                sb = new StringBuilder();
                sb.append(jSecondCurrentTimeMillis - jFirstCurrentTimeMillis);
                sb.append(StringDecoder2.decode(""));
                System.out.println(sb.toString());
            }
        }
    }

    /**
     * These static accessors let the inner receiver reach the outer instance's fields, and they
     * return the live objects.
     */
    public static String getAction(AlarmScheduler scheduler) {
        long jFirstCurrentTimeMillis = System.currentTimeMillis();
        String action = scheduler.action;
        long jSecondCurrentTimeMillis = System.currentTimeMillis();
        if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178417L) {
            System.out.println((jSecondCurrentTimeMillis - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
        }
        return action;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long jFirstCurrentTimeMillis = System.currentTimeMillis();
        AlarmManager alarmManager = scheduler.alarmManager;
        long jSecondCurrentTimeMillis = System.currentTimeMillis();
        if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178417L) {
            System.out.println((jSecondCurrentTimeMillis - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
        }
        return alarmManager;
    }

    public static SparseArray<PendingAlarm> getPendingAlarms(AlarmScheduler scheduler) {
        long jFirstCurrentTimeMillis = System.currentTimeMillis();
        SparseArray<PendingAlarm> sparseArray = scheduler.pendingAlarms;
        long jSecondCurrentTimeMillis = System.currentTimeMillis();
        if (jSecondCurrentTimeMillis - jFirstCurrentTimeMillis > 1739000178417L) {
            System.out.println((jSecondCurrentTimeMillis - jFirstCurrentTimeMillis) + StringDecoder2.decode(""));
        }
        return sparseArray;
    }
}
