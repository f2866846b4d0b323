/*
 * Builds a straight segment from points taken from an AnimationCurve and maps any 2D point to its
 * relative position along that segment. The constructor does all setup: it reads the curve's
 * values, forms two edge midpoints, runs both through the curve's easing transform and then the
 * given Transform, and stores the resulting Segment. map only reads that stored state, so it
 * returns the same answer for the same input after construction.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;

public class LineProjector implements FloatMapper {
    private Vector2f startPoint;
    private Vector2f endPoint;
    private AnimationCurve bounds;
    private Segment segment;
    private Shape owner;

    public LineProjector(Shape owner, Transform arrayHelper, AnimationCurve curve) {
        this.bounds = curve;
        float xStart = curve.getMaxValue();
        float yStart = curve.getUpperBound();
        float xEnd = curve.getLowerBound();
        float dy = curve.getSpread() - yStart;
        // Both points share the vertical middle yStart + dy / 2, and the end x is xStart + dx,
        // which equals xEnd. For example, maxValue 0, upperBound 10, spread 30 and lowerBound 100
        // give dy 20 and dx 100, so the untransformed start is (0, 20) and the end is (100, 20).
        float dx = xEnd - xStart;
        // Midpoints of the left and right edges, transformed in place
        float[] startPt = new float[] { xStart, yStart + dy / 2.0f };
        // Easing is applied before arrayHelper, and both write back into the same array, so
        // swapping the two calls changes the result whenever the transforms do not commute.
        curve.getEasing().transform(startPt, 0, startPt, 0, 1);
        arrayHelper.transform(startPt, 0, startPt, 0, 1);
        float[] endPt = new float[] { xStart + dx, yStart + dy / 2.0f };
        curve.getEasing().transform(endPt, 0, endPt, 0, 1);
        arrayHelper.transform(endPt, 0, endPt, 0, 1);
        this.startPoint = new Vector2f(startPt[0], startPt[1]);
        this.endPoint = new Vector2f(endPt[0], endPt[1]);
        this.segment = new Segment(this.startPoint, this.endPoint);
    }

    public Vector2f map(float xVal, float yVal) {
        Vector2f point = new Vector2f();
        this.segment.project(new Vector2f(xVal, yVal), point);
        // The result is the distance from the start to the projected point divided by the segment
        // length, placed in x with y fixed at 0. If start and end coincide, the length is zero and
        // the float division yields NaN or infinity.
        float distance = point.distance(this.startPoint) / this.segment.length();
        return new Vector2f(distance, 0.0f);
    }
}
