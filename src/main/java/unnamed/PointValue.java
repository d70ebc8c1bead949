package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

/** A shape's points (its start point and cubic curves): Lottie's {@link ShapeData}. */
public class PointValue extends ShapeData {

    public PointValue() {
    }

    public PointValue(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        super(initialPoint, closed, curves);
    }
}
