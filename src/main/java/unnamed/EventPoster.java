/*
 * One call per subscription and event; the implementation decides when the delivery runs.
 */
package unnamed;

/** Delivers an event to one subscription, on the poster's own thread. */
public interface EventPoster {

    void post(Subscription subscription, Object event);
}
