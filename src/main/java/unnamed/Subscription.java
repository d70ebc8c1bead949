/*
 * Pairs a subscriber object with one of its methods. Equality uses identity for the subscriber and
 * equals for the method. Two registrations of the same object and method are therefore equal,
 * while equal but distinct subscriber objects stay apart.
 */
package unnamed;

/** One subscriber method of one registered subscriber. */
public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /** Cleared on unregister, so that queued events are no longer delivered. */
    public volatile boolean active = true;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Subscription)) {
            return false;
        }
        Subscription that = (Subscription) other;
        return subscriber == that.subscriber && subscriberMethod.equals(that.subscriberMethod);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same subscriber object always yields the same hashCode.
        return subscriber.hashCode() + subscriberMethod.hashCode();
    }
}
