package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<PointValue, Path> {
    public final Path path = new Path();
    public final PointValue pointValue = new PointValue();

    public PathKeyframeAnimation(List<Keyframe<PointValue>> list) {
        super(list);
    }

    @Override // unnamed.BaseKeyframeAnimation
    public Path getValue(Keyframe<PointValue> keyframe, float f) {
        PointValue startValue = keyframe.startValue;
        PointValue endValue = keyframe.endValue;
        this.pointValue.interpolateBetween(startValue, endValue, f);
        PathUtils.updatePath(this.pointValue, this.path);
        return this.path;
    }
}
