/*
 * Static typed access to one private preferences file. Each call fetches the file again through
 * the given context. Every write uses apply, which updates the in-memory values at once and writes
 * to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The navigation settings, kept in the app's preferences across restarts. */
public final class PrefsHelper {

    /**
     * All keys of all types share this one file. A key stored as one type and read as another
     * makes SharedPreferences throw ClassCastException.
     */
    private static final String FILE = "amap_navi_settings";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Because apply returns before the disk write, a get right after the put already sees the
        // new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** 0 when nothing is stored. */
    public static long getLong(Context context, String key) {
        // Unlike the other getters, the default is fixed at 0, so a stored 0 cannot be told apart
        // from no value.
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Returns null when the key is missing and defaultValue is null.
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
