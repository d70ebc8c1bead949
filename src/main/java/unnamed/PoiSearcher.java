/*
 * Looks up each requested id in turn with the services PoiSearch and converts every hit into a
 * navigation-model PoiItem, keyed by id in request order. An AMapException from any lookup aborts
 * the whole batch and is rethrown as fi with the same message and code, so results already found
 * are dropped.
 */
package unnamed;

import android.content.Context;

import com.amap.api.col._3nsl.fi;
import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.LinkedHashMap;
import java.util.Map;

/** Looks POIs up by id through the served search SDK, as the navigation engine's items. */
public final class PoiSearcher {

    private final Context context;

    public PoiSearcher(Context context) {
        this.context = context;
    }

    /** The found POIs by the ids asked for; an id that is not found is left out. */
    public Map<String, PoiItem> search(PoiSearchRequest request) throws fi {
        // LinkedHashMap keeps request order. A repeated id is looked up again and keeps its first
        // position, with the later value.
        Map<String, PoiItem> found = new LinkedHashMap<>();
        try {
            // One PoiSearch serves the whole batch. The query argument is null because only id
            // lookups are made.
            PoiSearch search = new PoiSearch(context, null);
            for (String id : request.getPoiIds()) {
                com.amap.api.services.core.PoiItem poi = search.searchPOIId(id);
                // A hit without a location is skipped like a miss, since the navigation item is
                // built from its coordinates.
                if (poi != null && poi.getLatLonPoint() != null) {
                    // Keyed by the requested id, not by the id the result returns.
                    found.put(id, new PoiItem(poi.getPoiId(), new LatLonPoint(poi.getLatLonPoint().getLatitude(),
                            poi.getLatLonPoint().getLongitude()), poi.getTitle(), poi.getSnippet()));
                }
            }
        } catch (AMapException e) {
            throw new fi(e.getErrorMessage(), e.getErrorCode());
        }
        return found;
    }
}
