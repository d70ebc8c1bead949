package unnamed;

import android.content.Context;
import android.util.Log;

import com.amap.api.col._3nsl.me_2;

/**
 * Stand-in for the navigation SDK's exception log, which uploads failures to the map provider's
 * log service: not rebuilt here. Failures are written to the log (tag {@code ErrorReporter}) with the
 * class and method they happened in; {@link #report} does so only while the cloud config allows it.
 */
public final class ErrorReporter {

    private static volatile boolean uploadEnabled = true;

    private ErrorReporter() {
    }

    /** Takes the SDK's description; one without a name can't be logged for. */
    public static void init(Context context, SdkInfo sdkInfo) throws me_2 {
        if (sdkInfo == null || sdkInfo.name == null || sdkInfo.name.isEmpty()) {
            throw new me_2("no SDK description for the exception log");
        }
        uploadEnabled = sdkInfo.isExceptionLogEnabled();
    }

    public static void report(Throwable error, String className, String method) {
        if (uploadEnabled) {
            Log.e("ErrorReporter", className + "#" + method, error);
        }
    }

    public static void logException(Throwable error, String className, String method) {
        Log.w("ErrorReporter", className + "#" + method, error);
    }
}
