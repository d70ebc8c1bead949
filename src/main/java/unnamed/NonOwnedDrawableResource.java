/*
 * Wraps a Drawable as a Glide Resource whose recycle does nothing, so releasing the resource never
 * alters the drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

/** A drawable that the caller owns, wrapped as Glide's resource: recycling it leaves it alone. */
final class NonOwnedDrawableResource extends DrawableResource<Drawable> {

    private NonOwnedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    static Resource<Drawable> newInstance(@Nullable Drawable drawable) {
        return drawable != null ? new NonOwnedDrawableResource(drawable) : null;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, not Drawable itself. The unchecked cast is needed
        // because getClass returns Class<? extends Drawable>.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimated as width × height × 4 bytes. max(1, …) keeps the size positive when an
        // intrinsic dimension is -1 or 0. For example, -1 × 10 × 4 = -40 becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
