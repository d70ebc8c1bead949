package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.concurrent.LazyInit;

/**
 * A linear transformation: vertical ({@code x = c}), sloped ({@code y = a * x + b}) or NaN.
 */

@Beta
@GwtIncompatible
public abstract class LinearTransformation {

    public static PairedSlopeBuilder through(double x1, double y1) {
        Preconditions.checkArgument(
                DoubleMathUtils.isNormal(x1) && DoubleMathUtils.isNormal(y1));
        return new PairedSlopeBuilder(x1, y1);
    }

    /**
     * Returns the shared NaN transformation.
     */
    public static LinearTransformation identity() {
        return NaNTransformation.instance;
    }

    /**
     * Returns a transformation which sends {@code x} to {@code value} for all values of {@code x}.
     */
    public static LinearTransformation horizontal(double value) {
        Preconditions.checkArgument(DoubleMathUtils.isNormal(value));
        return new SlopeTransformation(0.0, value);
    }

    /**
     * Returns the vertical transformation {@code x = value}.
     */
    public static LinearTransformation vertical(double value) {
        Preconditions.checkArgument(DoubleMathUtils.isNormal(value));
        return new VerticalTransformation(value);
    }

    public final static class NaNTransformation extends LinearTransformation {
        public static final NaNTransformation instance = new NaNTransformation();

        @Override
        public String toString() {
            return "NaN";
        }
    }

    public static final class VerticalTransformation extends LinearTransformation {
        public final double value;

        @LazyInit public LinearTransformation inverse;

        public VerticalTransformation(double value) {
            this.value = value;
            this.inverse = null;
        }

        @Override
        public String toString() {
            return String.format("x = %g", value);
        }
    }

    public static final class SlopeTransformation extends LinearTransformation {
        public final double slope;
        public final double intercept;

        @LazyInit public LinearTransformation inverse;

        public SlopeTransformation(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
            this.inverse = null;
        }

        @Override
        public String toString() {
            return String.format("y = %g * x + %g", slope, intercept);
        }
    }

    public static final class PairedSlopeBuilder {
        public final double x1;
        public final double y1;

        public PairedSlopeBuilder(double x1, double y1) {
            this.x1 = x1;
            this.y1 = y1;
        }

        /**
         * Returns the line through {@code (x1, y1)} with the given slope, or the vertical
         * line {@code x = x1} if the slope is not finite.
         */
        public LinearTransformation withSlope(double slope) {
            Preconditions.checkArgument(!Double.isNaN(slope));
            if (DoubleMathUtils.isNormal(slope)) {
                double yIntercept = this.y1 - this.x1 * slope;
                return new SlopeTransformation(slope, yIntercept);
            } else {
                return new VerticalTransformation(this.x1);
            }
        }
    }

}
