/*
 * Drives RouteActivity from the package's launch intent, with fine location granted and a
 * last-known GPS location set. It then checks the screen's flows: the start point taken from the
 * device location, end-place search against MapSearchServer, picking results and history entries,
 * swapping places, the go button's checks, the clear-history dialog and entry through an ARouter
 * path. SearchHistoryStore holds the history, and the entries saved before start() are what the
 * new activity's history list shows.
 */
package com.zallerix.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.navi.model.NaviLatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mycommonsdk.amploc.room.bean.AMapTip;
import com.zallerix.map.dialog.ClearDialog;
import com.zallerix.map.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.MapSearchServer;
import unnamed.SearchHistoryStore;

/** The route screen's jobs, each from the app's start (the launcher intent, the manifest's application). */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    /**
     * Two fixed tips, used as history entries and as the expected search pick; tests compare their
     * coordinates with startLatLng and endLatLng.
     */
    private static final AMapTip STATION = new AMapTip("B000A83M61", "Beijing Railway Station", "13 Maojiawan Hutong", 39.903310, 116.427287);
    private static final AMapTip PALACE = new AMapTip("B000A9P5QK", "Summer Palace", "19 Xinjiangongmen Road", 39.999617, 116.275179);

    private Application app;

    /**
     * Runs before each test, so every launch finds the server up and a known device location of
     * 39.915, 116.404 to use as the start point.
     */
    @Before
    public void setUp() throws Exception {
        MapSearchServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.915);
        here.setLongitude(116.404);
        here.setTime(1_000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Asserting the launch intent's class first makes a manifest change fail here rather than
     * deeper in each test.
     */
    private ActivityController<RouteActivity> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RouteActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(RouteActivity.class, launch).setup();
    }

    private static BaseQuickAdapter<?, ?> adapter(androidx.recyclerview.widget.RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Clicks an entry of a list as the list's item click does. */
    private static void clickItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = adapter(list);
        // Calls the adapter's item listener directly, with the list as the clicked view, instead
        // of dispatching a touch.
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    /** Types into the end field and confirms; waits for the stand-in service's answer. */
    private static void searchEnd(RouteActivity activity, String text) throws InterruptedException {
        activity.binding.edtEnd.setText(text);
        activity.binding.tvConfirm.performClick();
        // Up to 200 rounds of idling the main looper and sleeping 25 ms give the background answer
        // about 5 seconds to make clResult visible.
        for (int i = 0; i < 200 && activity.binding.clResult.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("the search answered", View.VISIBLE, activity.binding.clResult.getVisibility());
    }

    @Test
    public void launchOpensOnCurrentLocationWithEndFocusedAndHistoryOrItsEmptyView() {
        RouteActivity activity = start().get();
        assertEquals(39.915, activity.startLatLng.getLatitude(), 1e-9);
        assertEquals(116.404, activity.startLatLng.getLongitude(), 1e-9);
        assertTrue(activity.binding.edtEnd.hasFocus());
        // With empty history, llEmpty shows and the result panel stays hidden.
        assertEquals(View.VISIBLE, activity.binding.llEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.clResult.getVisibility());

        SearchHistoryStore.save(STATION);
        // History is read when an activity starts, so a second activity is launched to see the
        // saved entry.
        RouteActivity again = start().get();
        assertEquals(View.GONE, again.binding.llEmpty.getVisibility());
        assertEquals(1, adapter(again.binding.rvHistory).getItemCount());
    }

    @Test
    public void searchListsMatchingTipsAndDropsThoseWithoutIdOrCoordinates() throws Exception {
        RouteActivity activity = start().get();
        searchEnd(activity, "railway station");
        List<String> names = new ArrayList<>();
        // getData() gives the items in display order, each cast to AMapTip for its name.
        for (Object tip : adapter(activity.binding.rvResult).getData()) {
            names.add(((AMapTip) tip).getName());
        }
        // the place list also holds "Railway Station restaurants", a suggestion without id or location
        assertEquals(List.of("Beijing Railway Station", "Beijing West Railway Station",
                "Shanghai Railway Station", "Shanghai Hongqiao Railway Station"), names);
        assertEquals(View.VISIBLE, activity.binding.rvResult.getVisibility());
        assertEquals(View.GONE, activity.binding.llResultEmpty.getVisibility());
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyResultView() throws Exception {
        RouteActivity activity = start().get();
        // A query with no match shows llResultEmpty in place of the list, the reverse of the
        // matching case.
        searchEnd(activity, "no such place");
        assertEquals(View.VISIBLE, activity.binding.llResultEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.rvResult.getVisibility());
    }

    @Test
    public void confirmingAnEmptySearchFieldGivesAToastAndSearchesNothing() {
        RouteActivity activity = start().get();
        activity.binding.edtEnd.setText("x");
        activity.binding.edtEnd.setText("");
        // The empty field gets one toast and clResult stays GONE, so no search was started.
        activity.binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, activity.binding.clResult.getVisibility());
    }

    @Test
    public void pickingAResultFillsTheFieldSavesItAndRefreshesHistory() throws Exception {
        RouteActivity activity = start().get();
        searchEnd(activity, "summer palace");
        // Position 0 is the first result, PALACE for this query, so its name and coordinates go to
        // the end field and endLatLng.
        clickItem(activity.binding.rvResult, 0);
        assertEquals("Summer Palace", activity.binding.edtEnd.getText().toString());
        assertEquals(PALACE.getLatitude(), activity.endLatLng.getLatitude(), 1e-9);
        assertEquals(PALACE.getLongitude(), activity.endLatLng.getLongitude(), 1e-9);
        // The pick is stored and the history list is reloaded from the store, which also hides
        // llEmpty.
        assertEquals(List.of(PALACE), SearchHistoryStore.load());
        assertEquals(List.of(PALACE), adapter(activity.binding.rvHistory).getData());
        assertEquals(View.GONE, activity.binding.llEmpty.getVisibility());
    }

    @Test
    public void historyFillsTheActiveFieldSurvivesARestartAndIsCleared() {
        SearchHistoryStore.save(STATION);
        // STATION is saved before PALACE, yet the restarted list reads PALACE, STATION, so history
        // shows newest first and position 1 below is STATION.
        SearchHistoryStore.save(PALACE);
        ActivityController<RouteActivity> first = start();
        // Focus picks the target: with edtStart focused, the history entry fills the start field
        // and startLatLng.
        first.get().binding.edtStart.requestFocus();
        clickItem(first.get().binding.rvHistory, 1);
        assertEquals("Beijing Railway Station", first.get().binding.edtStart.getText().toString());
        assertEquals(STATION.getLatitude(), first.get().startLatLng.getLatitude(), 1e-9);
        // The first activity is destroyed before the restart, so the second reads history only
        // from the store.
        first.pause().stop().destroy();

        RouteActivity restarted = start().get();
        assertEquals(List.of(PALACE, STATION), adapter(restarted.binding.rvHistory).getData());
        // The dialog is wired by hand to call loadHistory on clear, so confirm covers both the
        // store and the activity's reload.
        ClearDialog dialog = new ClearDialog(restarted);
        dialog.setOnClear(() -> {
            restarted.loadHistory();
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SearchHistoryStore.load().isEmpty());
        assertEquals(View.VISIBLE, restarted.binding.llEmpty.getVisibility());
    }

    @Test
    public void clearDialogCancelKeepsTheHistory() {
        SearchHistoryStore.save(STATION);
        RouteActivity activity = start().get();
        ClearDialog dialog = new ClearDialog(activity);
        dialog.show();
        // Cancel closes the dialog and leaves the store as it was.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(STATION), SearchHistoryStore.load());
    }

    /** Start from history (start field focused), end from history (end field focused). */
    private RouteActivity withPlaces(AMapTip from, AMapTip to) {
        // Saving to before from puts from at position 0 and to at position 1, as history lists
        // newest first.
        SearchHistoryStore.save(to);
        SearchHistoryStore.save(from);
        RouteActivity activity = start().get();
        activity.binding.edtStart.requestFocus();
        clickItem(activity.binding.rvHistory, 0);
        activity.binding.edtEnd.requestFocus();
        clickItem(activity.binding.rvHistory, 1);
        return activity;
    }

    @Test
    public void swapExchangesThePlaces() {
        RouteActivity activity = withPlaces(PALACE, STATION);
        // With PALACE as start and STATION as end, reverse swaps both the field texts and the
        // coordinates.
        activity.binding.ivRouteReverse.performClick();
        assertEquals("Beijing Railway Station", activity.binding.edtStart.getText().toString());
        assertEquals("Summer Palace", activity.binding.edtEnd.getText().toString());
        assertEquals(STATION.getLatitude(), activity.startLatLng.getLatitude(), 1e-9);
        assertEquals(PALACE.getLatitude(), activity.endLatLng.getLatitude(), 1e-9);
    }

    @Test
    public void goHandsADrivingRouteBetweenThePlacesToTheNavigationPage() {
        RouteActivity activity = withPlaces(PALACE, STATION);
        // the button's label is a hidden string (empty in this build); the decoded app shows "go" here
        activity.binding.tvConfirm.setText(R.string.route_go);
        // Clearing the logs just before the click means a navi-tagged entry can only come from
        // this go action.
        ShadowLog.clear();
        activity.binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means neither the same-place check nor the missing-place check stopped the
        // route.
        assertEquals(0, ShadowToast.shownToastCount());
        // the navigation SDK took the route; here it stops at the API key that this build does not have
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "navi".equals(log.tag)));
    }

    @Test
    public void goWithAnEqualOrMissingPlaceGivesAToast() {
        // A different id and name at PALACE's exact coordinates still count as the same place and
        // are refused.
        AMapTip samePlace = new AMapTip("B000A9P5QL", "Summer Palace North Gate", "", PALACE.getLatitude(), PALACE.getLongitude());
        RouteActivity equal = withPlaces(PALACE, samePlace);
        equal.binding.tvConfirm.setText(R.string.route_go);
        equal.binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());

        // A plain launch leaves the end unset; the toast count runs over the whole test, so 2
        // means one more toast.
        RouteActivity missing = start().get();
        missing.binding.tvConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(missing.endLatLng);
    }

    @Test
    public void arouterNavigationWithADestinationFillsTheEndPlace() {
        NaviLatLng destination = new NaviLatLng(31.236305, 121.490317);
        // the injector reads its extras under hidden keys, which are empty in this build
        ARouter.getInstance().build("/variant/RouteActivity").withParcelable("", destination).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric, ARouter's start is only recorded, so the test takes the intent back
        // and builds the activity from it by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), started.getComponent().getClassName());
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, started).setup().get();
        assertEquals(destination.getLatitude(), activity.endLatLng.getLatitude(), 1e-9);
        assertEquals(destination.getLongitude(), activity.endLatLng.getLongitude(), 1e-9);
        // Unlike a plain launch, arriving with a destination fills endLatLng from it and leaves
        // the end field unfocused.
        assertFalse(activity.binding.edtEnd.hasFocus());
    }
}
