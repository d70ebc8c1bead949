/*
 * Immutable width-height pair whose scale and divide helpers each return a new Size.
 */
package unnamed;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size(int width, int height, int rotationDegrees) {
        // Dimensions are kept at multiples of 180 and swapped otherwise: 1920x1080 at 90 becomes
        // 1080x1920.
        boolean flipDimensions = rotationDegrees % 180 == 0;
        this.width = flipDimensions ? width : height;
        this.height = flipDimensions ? height : width;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    public Size scale(float scale) {
        // Truncates toward zero: 5x3 scaled by 0.5 gives 2x1.
        return new Size((int) (width * scale), (int) (height * scale));
    }

    public Size divide(int num) {
        // A num of zero throws ArithmeticException.
        return new Size(width / num, height / num);
    }

}
