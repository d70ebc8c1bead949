/*
 * Starts with an empty list. setPoiIds stores the given list object itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The POI ids that one batch look-up asks for. */
public final class PoiSearchRequest {

    private List<String> poiIds = new ArrayList<>();

    public void setPoiIds(List<String> ids) {
        poiIds = ids;
    }

    public List<String> getPoiIds() {
        return poiIds;
    }
}
