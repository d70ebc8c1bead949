/*
 * Answers true when either fine or coarse location is granted. It asks
 * Context.checkSelfPermission, so the answer reflects the runtime grants at the moment of the
 * call.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app may read the location. */
public final class LocationPermissionChecker {

    private LocationPermissionChecker() {
    }

    public static boolean check(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
