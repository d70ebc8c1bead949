package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.MiscUtils;

/** Paths from shape points. */
final class PathUtils {

    private PathUtils() {
    }

    /** Replaces {@code path} with the shape of {@code points}: Lottie's {@link MiscUtils#getPathFromData}. */
    static void updatePath(PointValue points, Path path) {
        MiscUtils.getPathFromData(points, path);
    }
}
