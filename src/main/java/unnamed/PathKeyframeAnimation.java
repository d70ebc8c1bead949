/*
 * Animates a Lottie shape by interpolating between keyframe shapes and converting the result to a
 * Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    /**
     * Both objects are reused on every getValue call, so the returned Path is overwritten by the
     * next call and must be copied to be kept.
     */
    public final Path path = new Path();
    public final ShapeData shapeData = new ShapeData();

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override // unnamed.BaseKeyframeAnimation
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;
        this.shapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        MiscUtils.getPathFromData(this.shapeData, this.path);
        return this.path;
    }
}
