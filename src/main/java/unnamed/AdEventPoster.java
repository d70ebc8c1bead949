/*
 * Has only a static method: post forwards any event object unchanged to AppEventBus's default
 * instance.
 */
package unnamed;

/** Ad events go out on the app's event bus. */
public final class AdEventPoster {

    private AdEventPoster() {
    }

    public static void post(Object event) {
        AppEventBus.getDefault().post(event);
    }
}
