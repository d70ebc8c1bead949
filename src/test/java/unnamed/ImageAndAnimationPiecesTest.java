/*
 * Robolectric tests for the app's image and animation pieces, built on Glide and Lottie types. A
 * GIF transformation applies a bitmap transformation to a GIF's first frame and returns the same
 * resource. A drawable decoder wraps a drawable into a sized resource. A gradient stroke model
 * turns into Lottie stroke content. A path animation interpolates between two shapes at a
 * fraction. Each test builds its inputs by hand and checks the resulting sizes, identities or
 * points.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.TestLayers;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageAndAnimationPiecesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Halves a bitmap: a visible change of the frame. */
    private static final class Halve extends BitmapTransformation {
        /**
         * Scaling by integer division halves each side, so a 40 × 20 frame becomes 20 × 10.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return Bitmap.createScaledBitmap(toTransform, toTransform.getWidth() / 2, toTransform.getHeight() / 2, false);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Writing a byte into the digest gives this transformation its own part in the disk
            // cache key.
            messageDigest.update((byte) 2);
        }
    }

    @Test
    public void gifTransformationAppliesTheBitmapTransformationToTheFirstFrame() {
        Bitmap firstFrame = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Halve halve = new Halve();
        // The drawable starts with `halve` as its frame transformation and the unscaled 40 × 20
        // first frame.
        GifDrawable gif = new GifDrawable(app, new StandardGifDecoder(new GifBitmapProvider(Glide.get(app).getBitmapPool())),
                halve, 40, 20, firstFrame);
        Resource<GifDrawable> resource = new SimpleResource<>(gif);

        // The transformation changes the drawable inside the resource and does not build a new
        // resource, which is why the same resource comes back.
        Resource<GifDrawable> result = new GifDrawableTransformation(halve).transform(app, resource, 40, 20);

        assertSame(resource, result);
        assertSame(halve, gif.getFrameTransformation());
        // The halved first frame measures 20 × 10.
        assertEquals(20, gif.getFirstFrame().getWidth());
        assertEquals(10, gif.getFirstFrame().getHeight());
    }

    @Test
    public void drawableDecoderWrapsTheDrawable() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(5);
        drawable.setIntrinsicHeight(2);
        DrawableResourceDecoder decoder = new DrawableResourceDecoder();
        assertTrue(decoder.handles(drawable, new Options()));
        // The requested 10 × 10 does not matter here, because the resource keeps the drawable's
        // own class and size.
        Resource<Drawable> resource = decoder.decode(drawable, 10, 10, new Options());
        assertSame(ShapeDrawable.class, resource.getResourceClass());
        // The size counts four bytes per pixel over the intrinsic 5 × 2 area, which is 40.
        assertEquals(5 * 2 * 4, resource.getSize());
        resource.recycle();
        // After `recycle`, the resource still returns the same drawable with its width intact.
        assertEquals(5, resource.get().getIntrinsicWidth());
    }

    @Test
    public void gradientStrokeGivesItsStrokeContent() {
        LottieDrawable drawable = new LottieDrawable();
        // The gradient has two stops, red at 0 and blue at 1.
        GradientColor colors = new GradientColor(new float[] {0f, 1f}, new int[] {Color.RED, Color.BLUE});
        // The stroke runs from (0, 0) to (10, 0) with opacity 100 and width 3, using round caps
        // and joins, a miter limit of 4 and no dashes.
        unnamed.GradientStroke stroke = new unnamed.GradientStroke("route line", GradientType.LINEAR,
                new AnimatableGradientColorValue(List.of(new Keyframe<>(colors))),
                new AnimatableIntegerValue(List.of(new Keyframe<>(100))),
                new AnimatablePointValue(List.of(new Keyframe<>(new PointF(0, 0)))),
                new AnimatablePointValue(List.of(new Keyframe<>(new PointF(10, 0)))),
                new AnimatableFloatValue(List.of(new Keyframe<>(3f))),
                ShapeStroke.LineCapType.ROUND, ShapeStroke.LineJoinType.ROUND, 4f,
                Collections.emptyList(), null, false);

        // Converting the stroke against a null layer gives `GradientStrokeContent`, which keeps
        // the stroke's name.
        Content content = stroke.toContent(drawable, TestLayers.nullLayer(drawable));

        assertTrue(content instanceof GradientStrokeContent);
        assertEquals("route line", content.getName());
    }

    private static ShapeData line(float y) {
        // Builds an open horizontal segment from (0, y) to (10, y) whose control points lie on
        // that same line.
        return new ShapeData(new PointF(0, y), false,
                List.of(new CubicCurveData(new PointF(0, y), new PointF(10, y), new PointF(10, y))));
    }

    @Test
    public void pathAnimationGivesThePathBetweenTwoShapesAtAFraction() {
        // The keyframe runs from the line at y = 0 to the line at y = 10 over progress 0 to 1.
        Keyframe<ShapeData> keyframe = new Keyframe<>(null, line(0), line(10), null, 0f, 1f);
        PathKeyframeAnimation animation = new PathKeyframeAnimation(List.of(keyframe));

        // At 0.25, each y coordinate is 0 + 0.25 × 10 = 2.5, and each x coordinate stays as it
        // was, so the vertex is at (10, 2.5).
        Path path = animation.getValue(keyframe, 0.25f);

        // The animation reuses its own `path` and `shapeData` fields instead of allocating new
        // ones for each value.
        assertSame(animation.path, path);
        assertEquals(2.5f, animation.shapeData.getInitialPoint().y, 1e-6);
        assertEquals(2.5f, animation.shapeData.getCurves().get(0).getVertex().y, 1e-6);
        assertEquals(10f, animation.shapeData.getCurves().get(0).getVertex().x, 1e-6);
        assertTrue(!path.isEmpty());
    }
}
