/*
 * Open Slick shape tracing a cubic Bézier curve from start to end, pulled by two control points
 * copied on construction. The outline is sampled lazily into segments+1 points. Transforming maps
 * only the four defining points and builds a new curve.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;

public class CubicBezierCurve extends Shape {
  private Vector2f start;
  private Vector2f control1;
  private Vector2f control2;
  private Vector2f end;
  private int segments;

  public CubicBezierCurve(Vector2f pStart, Vector2f pC1, Vector2f pC2, Vector2f pEnd) {
    this(pStart, pC1, pC2, pEnd, 20);
  }

  public CubicBezierCurve(Vector2f pStart, Vector2f pC1, Vector2f pC2, Vector2f pEnd, int nSegments) {
    this.start = new Vector2f(pStart);
    this.control1 = new Vector2f(pC1);
    this.control2 = new Vector2f(pC2);
    this.end = new Vector2f(pEnd);
    this.segments = nSegments;
    // Marks the points stale so the base Shape rebuilds them through createPoints.
    this.pointsDirty = true;
  }

  public Vector2f pointAt(float t) {
    float oneMinusT = 1.0f - t;
    // Bernstein weights that sum to 1; t 0 gives start, t 1 gives end, and t 0.5 weighs the points
    // 0.125, 0.375, 0.375, 0.125.
    float b0 = oneMinusT * oneMinusT * oneMinusT;
    float b1 = 3 * oneMinusT * oneMinusT * t;
    float b2 = 3 * oneMinusT * t * t;
    float b3 = t * t * t;

    float x = start.x * b0 + control1.x * b1 + control2.x * b2 + end.x * b3;
    float y = start.y * b0 + control1.y * b1 + control2.y * b2 + end.y * b3;

    return new Vector2f(x, y);
  }

  @Override
  protected void createPoints() {
    // With 20 segments the step is 0.05, giving 21 samples in 42 floats, the last at t 1.
    float step = 1.0F / segments;

    this.points = new float[(segments + 1) * 2];
    for (int i = 0; i < segments + 1; i++) {
      Vector2f p = pointAt(i * step);
      this.points[i * 2] = p.x;
      this.points[i * 2 + 1] = p.y;
    }
  }

  @Override
  public Shape transform(Transform transform) {
    float[] points = new float[8];
    float[] out = new float[8];
    points[0] = start.x;
    points[1] = start.y;
    points[2] = control1.x;
    points[3] = control1.y;
    points[4] = control2.x;
    points[5] = control2.y;
    points[6] = end.x;
    points[7] = end.y;

    // Four x,y pairs are mapped at once.
    transform.transform(points, 0, out, 0, 4);

    // The new curve takes the default 20 segments, whatever this one's count is.
    return new CubicBezierCurve(
        new Vector2f(out[0], out[1]),
        new Vector2f(out[2], out[3]),
        new Vector2f(out[4], out[5]),
        new Vector2f(out[6], out[7]));
  }

  @Override
  public boolean closed() {
    return false;
  }
}
