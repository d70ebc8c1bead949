/*
 * Scales a dp size by the display density and rounds it to whole pixels: 10 dp at density 2.75
 * gives 27.5, which rounds to 28 px.
 */
package unnamed;

import android.content.Context;

/** Sizes in the screen's density. */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
