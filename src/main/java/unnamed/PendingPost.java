/*
 * An immutable pair of event and subscription, plus a next link that PendingPostQueue uses to
 * chain entries. obtainPendingPost always allocates a new object.
 */
package unnamed;

/** An event waiting in a {@link PendingPostQueue} for its subscription. */
public final class PendingPost {
    public final Object event;
    public final Subscription subscription;
    /**
     * Package-private link written only by PendingPostQueue; it is null at the tail.
     */
    PendingPost next;

    private PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }

    public static PendingPost obtainPendingPost(Subscription subscription, Object event) {
        return new PendingPost(event, subscription);
    }
}
