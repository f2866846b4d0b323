public class LineProjector implements FloatMapper {
    private Point2 startPoint;
    private Point2 endPoint;
    private AnimationCurve bounds;
    private Segment segment;
    private Bounds owner;

    public LineProjector(Bounds owner, ArrayHelper arrayHelper, AnimationCurve curve) {
        this.bounds = curve;
        float xStart = curve.getMaxValue();
        float yStart = curve.getUpperBound();
        float xEnd = curve.getLowerBound();
        float dy = curve.getSpread() - yStart;
        float dx = xEnd - xStart;
        // Midpoints of the left and right edges, transformed in place
        float[] startPt = new float[] { xStart, yStart + dy / 2.0f };
        curve.getEasing().copy(startPt, 0, startPt, 0, 1);
        arrayHelper.copy(startPt, 0, startPt, 0, 1);
        float[] endPt = new float[] { xStart + dx, yStart + dy / 2.0f };
        curve.getEasing().copy(endPt, 0, endPt, 0, 1);
        arrayHelper.copy(endPt, 0, endPt, 0, 1);
        this.startPoint = new Point2(startPt[0], startPt[1]);
        this.endPoint = new Point2(endPt[0], endPt[1]);
        this.segment = new Segment(this.startPoint, this.endPoint);
    }

    public Point2 map(float xVal, float yVal) {
        Point2 point = new Point2();
        this.segment.project(new Point2(xVal, yVal), point);
        float distance = point.dot(this.startPoint) / this.segment.length();
        return new Point2(distance, 0.0f);
    }
}
