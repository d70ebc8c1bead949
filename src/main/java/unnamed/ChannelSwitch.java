/*
 * "true" in any letter case means on, and an absent setting or any other text means off.
 */
package unnamed;

/** Whether channel-specific product values are read (the app's settings). */
public final class ChannelSwitch {

    private ChannelSwitch() {
    }

    public static boolean isEnabled() {
        return Boolean.parseBoolean(AppSettings.get("channelSwitch"));
    }
}
