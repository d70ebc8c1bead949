/*
 * Builds the AppInfo lazily under the class lock on the first call, and every later call returns
 * that same instance.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** The running app. */
public final class AppRegistry {

    private static AppInfo current;

    private AppRegistry() {
    }

    public static synchronized AppInfo current() {
        if (current == null) {
            current = new AppInfo(Utils.getApp().getPackageName());
        }
        return current;
    }
}
