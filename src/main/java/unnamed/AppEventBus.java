package unnamed;

/** The app's events (the user's login and coin results among them) travel on the default {@link EventBus}. */
public final class AppEventBus {

    private AppEventBus() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
