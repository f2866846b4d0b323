/*
 * Maps a point to a ratio along one direction. The constructor runs (max value, upper bound) and
 * (max value, upper bound minus min value) through the curve's easing and then the helper
 * transform. It keeps the first result as origin and stores the dot product of the two as span.
 * map projects the input onto origin, divides by span and returns (ratio, 0), capping the ratio at
 * 0.99 while World2.getNames() is null.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;

public class CurveMapper implements FloatMapper {
    private Vector2f origin;
    private float span;
    private AnimationCurve curve;
    private Shape bounds;
 
    public CurveMapper(Shape bounds, Transform helper, AnimationCurve curve) {
       this.curve = curve;
       this.span = curve.getMinValue();
       float maxValue = curve.getMaxValue();
       float upperBound = curve.getUpperBound();
       float[] start = new float[]{maxValue, upperBound};
       curve.getEasing().transform(start, 0, start, 0, 1);
       helper.transform(start, 0, start, 0, 1);
       float[] end = new float[]{maxValue, upperBound - this.span};
       curve.getEasing().transform(end, 0, end, 0, 1);
       helper.transform(end, 0, end, 0, 1);
       this.origin = new Vector2f(start[0], start[1]);
       Vector2f endPoint = new Vector2f(end[0], end[1]);
       this.span = endPoint.dot(this.origin);
    }
 
    public Vector2f map(float x, float y) {
       float distance = this.origin.dot(new Vector2f(x, y));
       String[] flags = World2.getNames();
       // Example: with origin (1,0) and span 2, the point (1,5) gives distance 1 and ratio 0.5.
       float ratio = distance / this.span;
 
       if (flags == null && ratio > 0.99F) {
          ratio = 0.99F;
       }

       return new Vector2f(ratio, 0.0F);
    }
 }
