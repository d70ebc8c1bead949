/*
 * Keeps, for each parameter type, a list of subscriptions sorted by priority, plus a map from each
 * subscriber to the types it joined so unregister can find its entries. register and unregister
 * change both maps under the bus's lock. post only copies the matching subscriptions under that
 * lock and then delivers outside it, either directly, through a main-thread Handler, or through
 * the AsyncPoster, whose queued posts come back through invokeSubscriber(PendingPost).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus: subscribers register their public one-argument methods marked
 * {@link Subscribe}; a posted event reaches each method whose parameter type it is an instance of, on
 * the thread its {@link ThreadMode} asks for (background and async delivery through {@link AsyncPoster}).
 */
public class EventBus {

    /**
     * Volatile, so the double-checked creation in getDefault hands other threads a fully built
     * bus.
     */
    private static volatile EventBus defaultInstance;

    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    private final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final AsyncPoster asyncPoster = new AsyncPoster(this);

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        List<Class<?>> types = new ArrayList<>();
        // getMethods sees public methods, inherited ones included; a marked method is skipped if
        // it is static or does not take exactly one parameter.
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> eventType = method.getParameterTypes()[0];
            SubscriberMethod subscriberMethod = new SubscriberMethod(method, eventType, subscribe.threadMode(),
                    subscribe.priority(), subscribe.sticky());
            CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
            if (subscriptions == null) {
                subscriptions = new CopyOnWriteArrayList<>();
                subscriptionsByEventType.put(eventType, subscriptions);
            }
            Subscription subscription = new Subscription(subscriber, subscriberMethod);
            // A subscription equal to one already in the list, as Subscription's equals decides,
            // is refused with an exception.
            if (subscriptions.contains(subscription)) {
                throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
            }
            // Walks past every entry whose priority is at least as high, so higher priorities come
            // first and equal ones keep registration order. With priorities 5 and 0 already
            // listed, a new 0 goes to index 2 and a new 3 goes to index 1.
            int position = 0;
            while (position < subscriptions.size() && subscriptions.get(position).subscriberMethod.priority >= subscribe.priority()) {
                position++;
            }
            subscriptions.add(position, subscription);
            types.add(eventType);
        }
        typesBySubscriber.put(subscriber, types);
    }

    public synchronized void unregister(Object subscriber) {
        List<Class<?>> types = typesBySubscriber.remove(subscriber);
        if (types == null) {
            return;
        }
        for (Class<?> eventType : types) {
            List<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
            // The copy-on-write list lets entries be removed during this loop, which walks a
            // snapshot. active is cleared first, so posts already queued for this subscriber are
            // dropped by invokeSubscriber(PendingPost).
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    subscription.active = false;
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    public void post(Object event) {
        List<Subscription> matching = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, CopyOnWriteArrayList<Subscription>> entry : subscriptionsByEventType.entrySet()) {
                // isInstance also matches supertypes and interfaces, so one event can reach
                // methods of several types. Priority order holds only within one type's list;
                // across types the order follows the map's iteration.
                if (entry.getKey().isInstance(event)) {
                    matching.addAll(entry.getValue());
                }
            }
        }
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : matching) {
            ThreadMode mode = subscription.subscriberMethod.threadMode;
            // POSTING, MAIN on the main thread and BACKGROUND off it run at once on the caller.
            // MAIN from another thread and MAIN_ORDERED always go through the main looper.
            // Everything else goes to the AsyncPoster, including BACKGROUND posted from the main
            // thread.
            if (mode == ThreadMode.POSTING || (mode == ThreadMode.MAIN && mainThread)
                    || (mode == ThreadMode.BACKGROUND && !mainThread)) {
                invokeSubscriber(subscription, event);
            } else if (mode == ThreadMode.MAIN || mode == ThreadMode.MAIN_ORDERED) {
                new Handler(Looper.getMainLooper()).post(() -> invokeSubscriber(subscription, event));
            } else {
                asyncPoster.post(subscription, event);
            }
        }
    }

    /** Delivers a queued post, unless its subscriber unregistered meanwhile. */
    public void invokeSubscriber(PendingPost pendingPost) {
        if (pendingPost.subscription.active) {
            invokeSubscriber(pendingPost.subscription, pendingPost.event);
        }
    }

    void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // The subscriber's own exception becomes the cause of a RuntimeException. On a direct
            // delivery it leaves post, and the remaining subscriptions are not reached.
            throw new RuntimeException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
