/*
 * Tests the ad reporting, activity session timing, eCPM and bidding, ad URL, user account and
 * privacy-page code under Robolectric. Background work is waited out with await, and timed work is
 * moved along by advancing the main looper's clock. Events is registered on EventBus.getDefault()
 * for one test and unregistered in finally, so a subscriber does not outlive its test and collect
 * another test's SessionEndEvent or StatEvent posts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyridor.yun.common.base.common.account.UserInfoBean;
import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.ad.loader.StatisticsAdBean;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdsAndUserTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Up to 200 rounds of idling the main looper and sleeping 20 ms give background work about 4
     * seconds; the last assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Collects what is posted on the app's event bus. */
    public static final class Events {
        /**
         * A copy-on-write list lets the test thread read the events while others are added from
         * other threads.
         */
        final List<Object> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Object event) {
            received.add(event);
        }
    }

    @Test
    public void adEventReportsRunThroughTheServicesButHiddenEventIdsSendNothing() {
        app.getSharedPreferences("ad_counters", 0).edit().putInt("ad_show_times", 3).putInt("ad_click_times", 1).apply();
        UserInfoBean user = new UserInfoBean();
        user.setCity("Beijing");
        UserInfoManager.getInstance(app).setUserInfo(user);
        ShadowLog.clear();
        AdEventTracker tracker = AdEventTracker.getInstance(app);
        XYAdRequest request = new XYAdRequest("1001", "official", "home_top");
        // One report passes a null last map and the other a null first map, so both optional
        // positions are covered.
        tracker.reportShow(request, "1001", "obj", 12, Map.of("extra", "x"), null);
        tracker.reportClick(request, "1001", "obj", 0, null, new java.util.HashMap<>(Map.of("custom", "y")));
        tracker.reportEvent("2002", "open", "user", 5, Map.of("from", "route"));
        // each kind's event id is a hidden string (empty here), and an empty id is not reported
        assertTrue(ShadowLog.getLogsForTag("StatsReporter").isEmpty());
        // The user set on UserInfoManager is the one that ServiceLocator's IUserService returns,
        // so both share one user state.
        assertEquals("Beijing", ServiceLocator.locate(com.cyridor.yun.common.base.services.IUserService.class)
                .getWxUserInfo().getCurrentCity());
    }

    @Test
    public void sessionTimerCountsAndReportTask() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The session is keyed by the activity's canonical class name.
        ActivityAdSession session = new ActivityAdSession(screen.getClass().getCanonicalName());
        session.onActivityResumed(screen, 1);
        assertNotNull(session.timer);
        assertTrue(session.showStartTime > 0);

        // Each pause on the same day adds one to dailyCount and records today's day of year.
        int before = session.dailyCount;
        session.onActivityPaused(screen);
        assertEquals(before + 1, session.dailyCount);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), session.dayOfYear);
        session.dayOfYear -= 1;                       // the count was of another day
        // A pause on a different day restarts the count at 1 instead of adding to the old total.
        session.onActivityPaused(screen);
        assertEquals(1, session.dailyCount);

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));   // the timer's first report
            // The first report's SessionEndEvent carries dailyCount 1, the value left by the day
            // change.
            SessionEndEvent ended = (SessionEndEvent) events.received.stream()
                    .filter(event -> event instanceof SessionEndEvent).findFirst().get();
            assertEquals(1, ended.dailyCount);
            // The reset may run off the test thread, so it is polled for rather than asserted at
            // once.
            await(() -> session.elapsedTime == 0);   // the reset after the report
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void sessionEndsWhenTheAppLeavesAndReportsAgainAfterItComesBack() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdSession session = new ActivityAdSession(screen.getClass().getCanonicalName());
        Events events = new Events();
        // Counts the SessionEndEvents received so far, recomputed on each call.
        java.util.function.LongSupplier ends = () -> events.received.stream().filter(event -> event instanceof SessionEndEvent).count();
        EventBus.getDefault().register(events);
        try {
            session.onActivityResumed(screen, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            session.onActivityStarted(screen, 0);         // the app's last activity stopped
            // Ending after 10 s posts one event at once, well before any 60 s report.
            assertEquals(1, ends.getAsLong());
            await(() -> session.showStartTime == 0);      // the end's reset

            session.onActivityResumed(screen, 1);         // back in the foreground
            assertTrue(session.showStartTime > 0);
            // After the return the timer starts over: there is no report at 59 s and one at 61 s,
            // rather than timing from the first resume.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertEquals(1, ends.getAsLong());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(2, ends.getAsLong());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void ecpmBiddingPriceAndAdUrl() throws Exception {
        AdLoader noStats = new AdLoader(4, "gdt", "android", "slot", 12.5, "30.5", null);
        // With no statistics the eCPM is the loader's own 12.5, and a null loader gives 0.
        assertEquals(12.5, AdEcpmCalculator.computeEcpm(noStats), 0);
        assertEquals(0, AdEcpmCalculator.computeEcpm(null), 0);
        StatisticsAdBean stats = new StatisticsAdBean(10, 2, 20, 0.5, 300, "110000");
        assertEquals(6.25, AdEcpmCalculator.computeEcpm(new AdLoader(4, "gdt", "android", "slot", 12.5, "1", stats)), 1e-9);
        // With statistics the result is 6.25, and that value is also stored on the stats object.
        assertEquals(6.25, stats.getEcpm(), 1e-9);
        // A negative price gives 0 rather than a negative eCPM.
        assertEquals(0, AdEcpmCalculator.computeEcpm(new AdLoader(4, "gdt", "android", "slot", -3, "1", stats)), 0);

        List<String> prices = new CopyOnWriteArrayList<>();
        PriceBiddingSource source = new PriceBiddingSource();
        // fetchPrice answers through the callback, possibly later; the loaders of types 4 and 6
        // answer with their price strings, and the type 5 loader gives nothing.
        source.fetchPrice(noStats, prices::add);
        source.fetchPrice(new AdLoader(6, "csj", "android", "slot", 1, "8.20", null), prices::add);
        source.fetchPrice(new AdLoader(5, "ks", "android", "slot", 1, "9.99", null), prices::add);
        await(() -> prices.size() == 2);
        // The extra 50 ms gives a late third answer time to arrive, so the exact two-item list
        // shows that none came.
        Thread.sleep(50);
        assertEquals(List.of("30.5", "8.20"), prices);
        assertEquals(7, source.getPriority());

        // the parameter names are hidden (empty): both values go under the empty name
        assertEquals("https://ad.example/x?=home&=top", AdUrlBuilder.build("https://ad.example/x", new XYAdPath("home", "top")));
        // An empty base address gives an empty result rather than a bare query string.
        assertEquals("", AdUrlBuilder.build("", new XYAdPath("home", "top")));
    }

    @Test
    public void userRequestsGoThroughTheUserServerAndPostTheirEvents() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // A separate instance from getInstance, whose userInfo is read directly afterwards.
            UserInfoManager users = new UserInfoManager(app);
            List<String> answers = new CopyOnWriteArrayList<>();
            users.loadUserInfo(new ResultCallback<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean result) {
                    answers.add("user " + result.getUserId());
                }

                @Override
                public void onFail(String message) {
                    answers.add("fail " + message);
                }
            });
            await(() -> answers.size() == 1);
            // With nobody signed in, loading reports through onFail only.
            assertEquals("fail nobody is signed in", answers.get(0));

            UserInfoCallback login = new UserInfoCallback() {
                @Override
                public void onSuccess(UserInfoBean userInfo) {
                    answers.add("login " + userInfo.getUserId());
                }

                @Override
                public void onFail(String message) {
                    answers.add("login failed: " + message);
                }
            };
            // An empty factor id is refused through onFail; the next call with "u-7" signs in and
            // becomes users.userInfo.
            users.requestLogin(1, 0, "", login);
            await(() -> answers.size() == 2);
            assertEquals("login failed: login needs a factor id", answers.get(1));

            users.requestLogin(1, 0, "u-7", login);
            await(() -> answers.size() == 3);
            assertEquals("login u-7", answers.get(2));
            assertEquals("u-7", users.userInfo.getUserId());

            // The coin request updates userInfo's coin to 25 and posts a StatEvent with code 22,
            // which the next line waits for.
            users.requestCoinInfo(1, 25, "u-7");
            await(() -> events.received.stream().anyMatch(event -> event instanceof StatEvent && ((StatEvent) event).code == 22));
            assertEquals(25, users.userInfo.getCoin());
            users.refreshUserInfo();
            await(() -> events.received.stream().anyMatch(event -> event instanceof StatEvent && ((StatEvent) event).code == 2));
            List<Integer> codes = new java.util.ArrayList<>();
            for (Object event : events.received) {
                if (event instanceof StatEvent) {
                    codes.add(((StatEvent) event).code);
                }
            }
            // The codes record every StatEvent posted, in order; 22 arrives after the coin request
            // and 2 after refreshUserInfo, the two awaited markers.
            assertEquals(List.of(11, 13, 11, 12, 21, 22, 1, 2), codes);
            StatEvent loggedIn = (StatEvent) events.received.stream()
                    .filter(event -> event instanceof StatEvent && ((StatEvent) event).code == 12).findFirst().get();
            // The data of the event with code 12 is an object of the same class as users.userInfo.
            assertSame(users.userInfo.getClass(), loggedIn.data.getClass());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void privacyPagesOpenWithTheSettingsUrls() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyPageHelper.showUserAgreement(screen);
        // no agreement address in the settings: base address, product id and channel (joined by hidden texts)
        assertEquals("https://pages.zallerix.example20518official", shadowOf(app).getNextStartedActivity().getDataString());
        PrivacyPageHelper.showPrivacyPolicy(screen);
        // Each helper starts one activity, and getNextStartedActivity returns them in call order.
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://pages.zallerix.example/policy.html", policy.getDataString());
        PrivacyPageHelper.showAppInfo(screen);
        assertEquals("https://pages.zallerix.example", shadowOf(app).getNextStartedActivity().getDataString());
        // Null here shows that the three calls started exactly three activities.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
