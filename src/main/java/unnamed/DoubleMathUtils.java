/*
 * Helpers that clamp doubles and pull the 53-bit significand out of a double's raw IEEE 754 bits.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

@GwtIncompatible
public final class DoubleMathUtils {

    /**
     * Negative values and -0.0 both give 0.0, and NaN fails the precondition.
     */
    public static double clampNonNegative(double x) {
        Preconditions.checkArgument(!Double.isNaN(x));
        return x > 0.0 ? x : 0.0;
    }


    /**
     * True for every finite value, including zero and subnormals; only infinities and NaN report
     * exponent 1024.
     */
    public static boolean isNormal(double x) {
        return Math.getExponent(x) <= 1023;
    }

    public static long mantissa(double x) {
        Preconditions.checkArgument(isNormal(x), "not a normal value");

        final int exponent = Math.getExponent(x);
        final long bits = Double.doubleToRawLongBits(x);

        long m = bits & (0x000fffffffffffffL);
        // Zero and subnormals report exponent -1023 and get no implicit bit, only a shift, so x
        // always equals result × 2^(exponent − 52); for example 1.0 yields 0x0010000000000000.
        return (exponent == -1023) ? m << 1 : m | (0x0010000000000000L);
    }
}
