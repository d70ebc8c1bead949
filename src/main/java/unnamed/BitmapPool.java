/*
 * Contract for a pool that hands out bitmaps of a given size and config, takes them back, and
 * frees memory on demand.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    @NonNull
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);

    void put(Bitmap bitmap);
}
