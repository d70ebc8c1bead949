/*
 * Looks up a string resource by name in the app's own package at run time. getIdentifier returns 0
 * for an unknown name, and that is turned into null.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Resolves a key to the app's string resource of that name; null when there is none. */
public final class StringResolver {

    public String resolve(String key) {
        Context app = Utils.getApp();
        int id = app.getResources().getIdentifier(key, "string", app.getPackageName());
        return id == 0 ? null : app.getString(id);
    }
}
