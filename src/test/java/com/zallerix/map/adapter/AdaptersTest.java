/*
 * Exercises the two list adapters without an activity. RouteAdapter gets two empty navigation
 * paths, a ListView and a position callback. SearchResultAdapter gets two tips plus a row the test
 * inflated and tagged itself, so getView treats that row as a recycled one.
 */
package com.zallerix.map.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.services.help.Tip;
import com.zallerix.map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routeAdapterListsPathsAndReportsTheClickedPosition() {
        List<Integer> clicked = new ArrayList<>();
        ListView list = new ListView(app);
        RouteAdapter adapter = new RouteAdapter(app, List.of(new AMapNaviPath(), new AMapNaviPath()), list, position -> {
            clicked.add(position);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(2, adapter.getCount());
        // A null convertView makes the adapter build the row for position 1 itself.
        View second = adapter.getView(1, null, list);
        // number, length and time between hidden (empty) words
        assertEquals("200", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        // Clicking the row reports the position it was bound for, 1, to the callback.
        second.performClick();
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void searchResultAdapterShowsNameAndAddressAndHidesAnEmptyAddress() {
        Tip withAddress = new Tip();
        withAddress.setName("The Bund");
        withAddress.setAddress("Zhongshan East 1st Road");
        Tip withoutAddress = new Tip();
        withoutAddress.setName("Shanghai");
        SearchResultAdapter adapter = new SearchResultAdapter(app, List.of(withAddress, withoutAddress));
        assertEquals(2, adapter.getCount());
        // getItem returns the very Tip that was passed in.
        assertEquals(withoutAddress, adapter.getItem(1));

        // the adapter's own inflater is looked up under a hidden (empty) service name: it binds recycled rows
        View row = LayoutInflater.from(app).inflate(R.layout.search_result_item, null);
        // ViewHolder is an inner class, so it is created through the adapter instance; setting it
        // as the row's tag is what makes getView reuse it.
        SearchResultAdapter.ViewHolder holder = adapter.new ViewHolder();
        holder.nameView = row.findViewById(R.id.name);
        holder.addressView = row.findViewById(R.id.adress);
        row.setTag(holder);

        adapter.getView(0, row, null);
        assertEquals("The Bund", holder.nameView.getText().toString());
        assertEquals("Zhongshan East 1st Road", holder.addressView.getText().toString());
        assertEquals(View.VISIBLE, holder.addressView.getVisibility());
        // Rebinding the same row to a tip without an address sets addressView to GONE, so the
        // reused row does not keep the previous address showing.
        adapter.getView(1, row, null);
        assertEquals("Shanghai", holder.nameView.getText().toString());
        assertEquals(View.GONE, holder.addressView.getVisibility());
    }
}
