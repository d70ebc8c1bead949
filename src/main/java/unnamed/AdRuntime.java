/*
 * One eagerly created instance owns a single Predictor. The context and the debug check are static
 * and go through Utils.getApp, so the utilities must be initialised first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/** The ad module's runtime: the app, whether it is a debug build, and the eCPM predictor. */
public final class AdRuntime {

    private static final AdRuntime INSTANCE = new AdRuntime();

    private final Predictor predictor = new Predictor();

    private AdRuntime() {
    }

    public static AdRuntime getInstance() {
        return INSTANCE;
    }

    public Predictor getPredictor() {
        return predictor;
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static boolean isDebugMode() {
        // This is true only when the installed build carries the debuggable flag, and the flag is
        // read again on each call.
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Predicts an ad's eCPM from its statistics: what a request to it is expected to earn, the base
     * price times the share of requests it fills. The other figures are taken but not weighed here.
     */
    public static final class Predictor {
        public double predict(double basePrice, String slotId, String platform, int showCount, int adType,
                              int clickCount, int requestCount, double fillRate, long latency, String region) {
            // For example, a base price of 20 at a fill rate of 0.6 predicts 12.0, and a fill rate
            // of 0 predicts 0 whatever the price.
            return basePrice * fillRate;
        }
    }
}
