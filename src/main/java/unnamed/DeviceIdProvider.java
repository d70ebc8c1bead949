/*
 * Reads the Android id from the secure settings through the context's content resolver, so a
 * caller needs only a context and never gets null back.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device's id as the navigation engine is given it. */
public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    /** The Android id; empty when the system has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
