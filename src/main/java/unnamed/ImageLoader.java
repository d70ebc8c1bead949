package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/** The app's image loader: Glide, set up over a bitmap pool of this package's {@link BitmapPool} type. */
public final class ImageLoader {

    private static volatile ImageLoader instance;

    private final BitmapPool bitmapPool;

    private ImageLoader(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public static ImageLoader get(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    Pool pool = new Pool(new MemorySizeCalculator.Builder(app).build().getBitmapPoolSize());
                    Glide.init(app, new GlideBuilder().setBitmapPool(pool));
                    instance = new ImageLoader(pool);
                }
            }
        }
        return instance;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    private static final class Pool extends LruBitmapPool implements BitmapPool {
        Pool(long maxSize) {
            super(maxSize);
        }

        @NonNull
        @Override
        public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
            return get(width, height, config);
        }

        @NonNull
        @Override
        public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
            return getDirty(width, height, config);
        }
    }
}
