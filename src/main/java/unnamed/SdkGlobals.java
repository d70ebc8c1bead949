/*
 * Returns whatever Utils.getApp yields: the application-wide context, not an activity.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The SDK's application context. */
public final class SdkGlobals {

    private SdkGlobals() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
