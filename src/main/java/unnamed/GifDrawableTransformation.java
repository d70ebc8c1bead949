/*
 * Adapts a Bitmap transformation to animated GIFs for Glide: the wrapped transformation runs once
 * on the GIF's first frame, and the GifDrawable is then given that transformation together with
 * the transformed first frame. The incoming resource is returned as is, so no new drawable is
 * built. Equality, hash code and disk cache key all come from the wrapped transformation, so
 * wrappers of equal transformations share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> transformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(transformation);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof GifDrawableTransformation) {
            return this.bitmapTransformation.equals(((GifDrawableTransformation) obj).bitmapTransformation);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }

    @Override // com.bumptech.glide.load.Transformation
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Resource<Bitmap> bitmapResource = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
        Resource<Bitmap> transform = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // A new resource means the temporary wrapper around the first frame is done and its bitmap
        // can go back to the pool; when the transformation returns its input, recycling would
        // release the bitmap still in use.
        if (!bitmapResource.equals(transform)) {
            bitmapResource.recycle();
        }
        gifDrawable.setFrameTransformation(this.bitmapTransformation, transform.get());
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
}
