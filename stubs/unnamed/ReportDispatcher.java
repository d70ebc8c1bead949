package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the map SDK's statistics upload (the provider's statistics service is not rebuilt
 * here): each record is written to the log (tag {@code UsageReporter}) instead of being sent.
 */
public final class ReportDispatcher {

    private ReportDispatcher() {
    }

    public static void dispatch(UsageReporter reporter, Context context) {
        Log.i("UsageReporter", reporter.sdkName + " " + reporter.sdkVersion + " " + reporter.eventCode + " " + reporter.json);
    }
}
