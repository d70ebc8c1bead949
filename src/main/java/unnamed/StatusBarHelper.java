/*
 * Read-modify-write on the decor view's system UI flags that touches only the light-status-bar
 * bit. All other flags, such as fullscreen or layout bits, keep their current values.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** The status bar's icon colour. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** {@code light}: dark icons for a light status bar; otherwise light icons. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing with a masked AND removes the bit without changing any other flag.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
