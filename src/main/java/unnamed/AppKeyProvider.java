/*
 * Reads the application's meta-data on every call, with no caching.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The map SDK key, from the manifest's meta-data {@code com.amap.api.v2.apikey}. */
public final class AppKeyProvider {

    private AppKeyProvider() {
    }

    /** "" when the manifest names no key. */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without any meta-data gives a null bundle, and a bundle without the key
            // gives null. Both cases, like an unknown package, end as "".
            String key = info.metaData == null ? null : info.metaData.getString("com.amap.api.v2.apikey");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
