/*
 * Subclasses supply getValue for one keyframe and a progress through it. The keyframe list is kept
 * as passed, without copying, and exposed as a public final field.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animation over keyframes of {@code K} that gives values of {@code A}. Lottie keeps its own
 * base's constructor and {@code getValue} package-private, so subclasses here extend this one.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /** The value {@code keyframeProgress} (0 to 1) of the way through {@code keyframe}. */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
