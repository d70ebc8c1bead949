/*
 * Tests the app's `EventBus` with greenrobot's `@Subscribe` annotations. It covers delivery to
 * annotated methods, `ASYNC` delivery on another thread, no delivery after unregistering,
 * `AppEventBus` posting to the default bus, and `SubscriberMethod` equality, which ignores
 * delivery options.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class Listener {
        final List<String> posted = new CopyOnWriteArrayList<>();
        /**
         * The latch starts at one and is released by the async handler, so the test can wait for
         * that delivery.
         */
        final CountDownLatch asyncDelivered = new CountDownLatch(1);
        /**
         * The field is volatile so the test thread sees the thread name written by the delivery
         * thread.
         */
        volatile String asyncThread;

        @Subscribe
        public void onStat(StatEvent event) {
            posted.add("stat:" + event.name);
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onAsync(CharSequence event) {
            asyncThread = Thread.currentThread().getName();
            asyncDelivered.countDown();
        }

        /**
         * This method has no annotation, so it is never registered and "not subscribed" never
         * appears in the list.
         */
        public void notSubscribed(StatEvent event) {
            posted.add("not subscribed");
        }
    }

    /** An event type of the test's own. */
    public static class StatEvent {
        final String name;

        StatEvent(String name) {
            this.name = name;
        }
    }

    @Test
    public void registeredSubscribersReceivePostsUntilUnregistered() throws Exception {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        bus.register(listener);
        bus.post(new StatEvent("login"));
        // Default delivery happens during `post` itself, so the list can be checked right after
        // the call.
        assertEquals(List.of("stat:login"), listener.posted);

        bus.post("async");
        assertTrue(listener.asyncDelivered.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread().getName(), listener.asyncThread);

        bus.unregister(listener);
        bus.post(new StatEvent("coin"));
        // After unregistering, the list still holds only the first event.
        assertEquals(List.of("stat:login"), listener.posted);
    }

    @Test
    public void appEventBusPostsReachTheDefaultBus() {
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            AppEventBus.getDefault().post(new StatEvent("refresh"));
            assertEquals(List.of("stat:refresh"), listener.posted);
        } finally {
            // Unregistering in `finally` keeps the shared default bus from holding this listener
            // after a failed assertion.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void subscriberMethodsAreEqualByClassNameAndEventType() throws Exception {
        Method onStat = Listener.class.getMethod("onStat", StatEvent.class);
        Method other = Listener.class.getMethod("notSubscribed", StatEvent.class);
        SubscriberMethod a = new SubscriberMethod(onStat, StatEvent.class, ThreadMode.POSTING, 0, false);
        SubscriberMethod b = new SubscriberMethod(onStat, StatEvent.class, ThreadMode.MAIN, 5, true);
        // Two methods with different thread mode, priority and sticky flag are equal because
        // equality depends only on the method and the event type.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertFalse(a.equals(new SubscriberMethod(other, StatEvent.class, ThreadMode.POSTING, 0, false)));
        assertFalse(a.equals(new SubscriberMethod(onStat, Object.class, ThreadMode.POSTING, 0, false)));
    }
}
