/*
 * Packs key-value pairs into a JSONObject and reports it, with the app's context, to
 * StatsReporter's shared instance; the two public overloads only fix how many pairs are passed.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics events of the screens: an event id followed by property names and values, reported
 * through {@link StatsReporter}.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void track(String eventId, String key1, String value1, String key2, String value2) {
        report(eventId, key1, value1, key2, value2);
    }

    public static void track(String eventId, String key1, String value1, String key2, String value2,
                             String key3, String value3) {
        report(eventId, key1, value1, key2, value2, key3, value3);
    }

    private static void report(String eventId, String... keysAndValues) {
        JSONObject properties = new JSONObject();
        try {
            // Takes the strings in pairs, in order. A key left without a value at the end is
            // skipped, and a JSONException stops the loop, but the pairs put so far are still
            // reported.
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                properties.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.get().report(Utils.getApp(), eventId, properties);
    }
}
