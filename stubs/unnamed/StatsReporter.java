package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the statistics upload: the statistics server is not rebuilt here. Each event is
 * written to the log (tag {@code StatsReporter}) with its id and properties instead of being sent.
 */
public final class StatsReporter {

    private static final StatsReporter INSTANCE = new StatsReporter();

    private StatsReporter() {
    }

    public static StatsReporter get() {
        return INSTANCE;
    }

    public void report(Context context, String eventId, JSONObject properties) {
        Log.i("StatsReporter", eventId + " " + properties);
    }
}
