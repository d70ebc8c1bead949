/*
 * Keeps a most-recent-first list of picked places as one JSON array string in a private
 * preferences file. save loads the whole list, puts the new tip first, drops older entries with
 * the same poiId and writes the full array back. load parses the array into AMapTip objects.
 * Nothing here limits the list's length.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.mycommonsdk.amploc.room.bean.AMapTip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The places picked on the route screen, newest first, kept in the app's preferences. */
public final class SearchHistoryStore {

    private static final String PREFS = "search_history";
    private static final String KEY = "tips";

    private SearchHistoryStore() {
    }

    /** Puts the place first; an earlier entry of the same place goes. */
    public static void save(AMapTip tip) {
        List<AMapTip> tips = load();
        List<AMapTip> updated = new ArrayList<>();
        updated.add(tip);
        for (AMapTip old : tips) {
            // Entries match by poiId only. Example: saving A onto [B, A] gives [A, B].
            if (!old.getPoiId().equals(tip.getPoiId())) {
                updated.add(old);
            }
        }
        JSONArray array = new JSONArray();
        // JSONObject.put throws only for a NaN or infinite double. That becomes an
        // IllegalStateException, and nothing is written.
        try {
            for (AMapTip item : updated) {
                array.put(new JSONObject()
                        .put("poiId", item.getPoiId())
                        .put("name", item.getName())
                        .put("address", item.getAddress())
                        .put("latitude", item.getLatitude())
                        .put("longitude", item.getLongitude()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // With apply, the next load sees the new array at once; the disk write happens in the
        // background.
        prefs().edit().putString(KEY, array.toString()).apply();
    }

    public static List<AMapTip> load() {
        List<AMapTip> tips = new ArrayList<>();
        try {
            // The default "[]" gives an empty list when nothing is stored.
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // getString and getDouble throw on a missing key. A field stored as null is left
                // out by put, so such an entry stops parsing there. The entries before it are
                // returned, and the rest are gone after the next save.
                JSONObject item = array.getJSONObject(i);
                tips.add(new AMapTip(item.getString("poiId"), item.getString("name"), item.getString("address"),
                        item.getDouble("latitude"), item.getDouble("longitude")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tips;
    }

    public static void clear() {
        // Removes the whole list; the next load returns an empty list.
        prefs().edit().remove(KEY).apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
