/*
 * Wraps one named private preferences file, fetched once in the constructor. Reads default to 0.
 * Writes use apply, so they are visible at once and reach disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named preferences file of whole numbers. */
public final class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 0 when nothing is stored. */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
