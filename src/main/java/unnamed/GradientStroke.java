/*
 * Immutable model of a gradient-filled stroke in a Lottie shape layer. It holds the gradient type
 * and colors, opacity, start and end points, width, cap and join styles, miter limit, dash pattern
 * and offset. The constructor passes every value to the library GradientStroke superclass and also
 * keeps its own copies in public final fields, which the getters here return. toContent turns the
 * model into the content object that draws it, handing itself to that object together with the
 * drawable and layer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.GradientStrokeContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class GradientStroke extends com.airbnb.lottie.model.content.GradientStroke implements ContentModel {
    public final String name;
    public final GradientType gradientType;
    public final AnimatableGradientColorValue gradientColor;
    public final AnimatableIntegerValue opacity;
    public final AnimatablePointValue startPoint;
    public final AnimatablePointValue endPoint;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    /**
     * A plain float rather than an animatable value, so the miter limit stays fixed for the whole
     * animation.
     */
    public final float miterLimit;
    /**
     * Dash and gap lengths as animatable values; the list is stored and returned as given, with no
     * copy made.
     */
    public final List<AnimatableFloatValue> dashPatterns;
    /**
     * Dash offset; may be null, and getOffset then returns that null, so callers must check before
     * use.
     */
    @Nullable
    public final AnimatableFloatValue offset;
    /**
     * Set when the stroke is flagged hidden; isHidden reports it unchanged.
     */
    public final boolean hidden;

    public GradientStroke(String name, GradientType gradientType, AnimatableGradientColorValue gradientColor, AnimatableIntegerValue opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint, AnimatableFloatValue width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit, List<AnimatableFloatValue> dashPatterns, @Nullable AnimatableFloatValue offset, boolean hidden) {
        // The superclass receives the same arguments in the same order, so its state and the
        // fields set below describe the same stroke.
        super(name, gradientType, gradientColor, opacity, startPoint, endPoint, width, capType, joinType, miterLimit, dashPatterns, offset, hidden);
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPatterns = dashPatterns;
        this.offset = offset;
        this.hidden = hidden;
    }

    /**
     * Builds a new content object on each call, bound to the given drawable and layer and reading
     * its settings from this model.
     */
    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new GradientStrokeContent(drawable, layer, this);
    }

    public List<AnimatableFloatValue> getDashPatterns() {
        return this.dashPatterns;
    }

    public AnimatableFloatValue getWidth() {
        return this.width;
    }

    public AnimatablePointValue getStartPoint() {
        return this.startPoint;
    }

    public AnimatableIntegerValue getOpacity() {
        return this.opacity;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public AnimatablePointValue getEndPoint() {
        return this.endPoint;
    }

    @Nullable
    public AnimatableFloatValue getOffset() {
        return this.offset;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return this.gradientColor;
    }

    public GradientType getGradientType() {
        return this.gradientType;
    }

    public ShapeStroke.LineCapType getCapType() {
        return this.capType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return this.joinType;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }
}
