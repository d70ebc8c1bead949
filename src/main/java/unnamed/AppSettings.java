/*
 * Parses the asset once and caches the object in a volatile field. Two threads racing on the first
 * call may each parse it, which yields equal objects.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's settings, shipped as the asset {@code app_settings.json}: product id, channel, addresses. */
final class AppSettings {

    private static volatile JSONObject settings;

    private AppSettings() {
    }

    static String get(String key) {
        JSONObject values = settings;
        if (values == null) {
            try {
                values = new JSONObject(AssetFileReader.readText(Utils.getApp(), "app_settings.json"));
            } catch (JSONException e) {
                // An unreadable or malformed file is cached as an empty object, so every key then
                // reads as "".
                values = new JSONObject();
            }
            settings = values;
        }
        return values.optString(key);
    }
}
