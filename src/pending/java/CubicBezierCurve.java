public class CubicBezierCurve extends Bounds {
  private Vec2 start;
  private Vec2 control1;
  private Vec2 control2;
  private Vec2 end;
  private int segments;

  public CubicBezierCurve(Vec2 pStart, Vec2 pC1, Vec2 pC2, Vec2 pEnd) {
    this(pStart, pC1, pC2, pEnd, 20);
  }

  public CubicBezierCurve(Vec2 pStart, Vec2 pC1, Vec2 pC2, Vec2 pEnd, int nSegments) {
    this.start = new Vec2(pStart);
    this.control1 = new Vec2(pC1);
    this.control2 = new Vec2(pC2);
    this.end = new Vec2(pEnd);
    this.segments = nSegments;
    // Marks the sampled points for rebuilding.
    this.dirty = true;
  }

  public Vec2 pointAt(float t) {
    float oneMinusT = 1.0f - t;
    // These Bernstein weights sum to 1, so t=0 gives start and t=1 gives end; at t=0.5 they are
    // 0.125, 0.375, 0.375 and 0.125.
    float b0 = oneMinusT * oneMinusT * oneMinusT;
    float b1 = 3 * oneMinusT * oneMinusT * t;
    float b2 = 3 * oneMinusT * t * t;
    float b3 = t * t * t;

    float x = start.x * b0 + control1.x * b1 + control2.x * b2 + end.x * b3;
    float y = start.y * b0 + control1.y * b1 + control2.y * b2 + end.y * b3;

    return new Vec2(x, y);
  }

  @Override
  public void updateSegments() {
    float step = 1.0F / segments;

    // Holds segments+1 points so both endpoints are included, for example 20 segments give 21
    // points and 42 floats.
    this.points = new float[(segments + 1) * 2];
    for (int i = 0; i < segments + 1; i++) {
      Vec2 p = pointAt(i * step);
      this.points[i * 2] = p.x;
      this.points[i * 2 + 1] = p.y;
    }
  }

  @Override
  public Bounds transform(ArrayHelper transform) {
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

    // Only the four defining points are mapped; for affine transforms this matches the mapped
    // curve.
    transform.transformPoints(points, 0, out, 0, 4);

    // The result uses the default 20 segments, not this curve's count.
    return new CubicBezierCurve(
        new Vec2(out[0], out[1]),
        new Vec2(out[2], out[3]),
        new Vec2(out[4], out[5]),
        new Vec2(out[6], out[7]));
  }

  @Override
  public boolean isClosed() {
    return false;
  }
}
