/*
 * Builds a polyline approximation of a path for Slick's Shape: straight segments are appended as
 * single points and each cubic Bezier is sampled into a fixed number of points starting from the
 * last position. New points go to the current subpath once moveTo has opened one, otherwise to the
 * main list that the constructor seeds with the start point. createPoints flattens only the main
 * list into Shape's interleaved x,y array. transform builds a new path whose point lists are
 * mapped through the Transform.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;
import java.util.ArrayList;

public class BezierPath extends Shape {
    /**
     * Main point list, each entry a two-element {x, y} array; this is the only list createPoints
     * reads.
     */
    private ArrayList points = new ArrayList();
    /**
     * Current pen position, which each new cubic starts from.
     */
    private float lastX;
    private float lastY;
    private boolean closed;

    /**
     * Lists opened by moveTo, in call order, each holding {x, y} arrays like the main list.
     */
    private ArrayList subpaths = new ArrayList();
    /**
     * Receives new points; while it is null, new points go to the main list instead.
     */
    private ArrayList currentSubpath;

    public BezierPath(float startX, float startY) {
        this.points.add(new float[]{startX, startY});
        this.lastX = startX;
        this.lastY = startY;
        // Marks Shape's flat array stale so it is rebuilt through createPoints.
        this.pointsDirty = true;
    }

    /**
     * Opens a new subpath at (x, y) for later lineTo and cubicTo calls; the main list and
     * pointsDirty are left as they are.
     */
    public void moveTo(float x, float y) {
        this.currentSubpath = new ArrayList();
        this.subpaths.add(this.currentSubpath);
        this.currentSubpath.add(new float[]{x, y});
        this.lastX = x;
        this.lastY = y;
    }

    public void lineTo(float x, float y) {
        String[] flags = World2.flags();
        ArrayList target = this.currentSubpath;
        if (flags == null && target == null) {
            target = this.points;
        }

        target.add(new float[]{x, y});
        this.lastX = x;
        this.lastY = y;
        this.pointsDirty = true;
    }

    public void close() {
        this.closed = true;
    }

    /**
     * Samples with 10 segments, so 10 points are added after the current position.
     */
    public void cubicTo(float x, float y, float c1x, float c1y, float c2x, float c2y) {
        this.subdivideCubic(x, y, c1x, c1y, c2x, c2y, 10);
    }

    /**
     * Appends segments points along the cubic from (lastX, lastY) through control points c1 and c2
     * to (x, y); with segments 0 the loop body never runs.
     */
    public void subdivideCubic(float x, float y, float c1x, float c1y, float c2x, float c2y, int segments) {
        String[] flags = World2.flags();
        // Nothing to add when the end point is the current position
        if (this.lastX == x && (flags != null || this.lastY == y)) {
            return;
        }

        CubicBezierCurve curve = new CubicBezierCurve(new Vector2f(this.lastX, this.lastY), new Vector2f(c1x, c1y), new Vector2f(c2x, c2y), new Vector2f(x, y));
        // For example, segments 10 gives step 0.1, so t runs 0.1, 0.2 up to 1.0 and the last
        // sample is the end point itself.
        float step = 1.0F / segments;

        // Starting at i = 1 skips t = 0, which is the current position.
        for (int i = 1; i < segments + 1; i++) {
            Vector2f p = curve.pointAt(i * step);
            if (flags != null) {
                break;
            }

            ArrayList target = this.currentSubpath;
            if (target == null) {
                target = this.points;
            }

            target.add(new float[]{p.x, p.y});
            // Moving the pen each step leaves it on the end point once the loop completes.
            this.lastX = p.x;
            this.lastY = p.y;
        }

        this.pointsDirty = true;
    }

    @Override
    protected void createPoints() {
        // Two floats per point, so 3 points give 6 entries laid out x0, y0, x1, y1, x2, y2.
        super.points = new float[this.points.size() * 2];
        String[] flags = World2.flags();

        for (int i = 0; i < this.points.size(); i++) {
            float[] point = (float[]) this.points.get(i);
            super.points[i * 2] = point[0];
            super.points[i * 2 + 1] = point[1];
            if (flags != null) {
                break;
            }
        }

    }

    @Override
    public Shape transform(Transform t) {
        // The seed point this constructor adds is replaced on the next line by the transformed
        // main list.
        BezierPath copy = new BezierPath(this.lastX, this.lastY);
        copy.points = this.transformPoints(this.points, t);
        String[] flags = World2.flags();

        for (int i = 0; i < this.subpaths.size(); i++) {
            copy.subpaths.add(this.transformPoints((ArrayList) this.subpaths.get(i), t));
            if (flags != null) {
                return copy;
            }
        }

        copy.closed = this.closed;
        return copy;
    }

    private ArrayList transformPoints(ArrayList pointsList, Transform t) {
        // Packs the {x, y} entries into one interleaved array, the layout Transform.transform
        // reads.
        float[] fpoints = new float[pointsList.size() * 2];
        String[] flags = World2.flags();
        float[] tpoints = new float[pointsList.size() * 2];

        for (int i = 0; i < pointsList.size(); i++) {
            fpoints[i * 2] = ((float[]) pointsList.get(i))[0];
            fpoints[i * 2 + 1] = ((float[]) pointsList.get(i))[1];
            if (flags != null) {
                return new ArrayList();
            }
        }

        // The last argument counts points, not floats.
        t.transform(fpoints, 0, tpoints, 0, pointsList.size());
        ArrayList newPoints = new ArrayList();

        // Unpacks the transformed array back into {x, y} entries.
        for (int i = 0; i < pointsList.size(); i++) {
            newPoints.add(new float[]{tpoints[i * 2], tpoints[i * 2 + 1]});
        }

        return newPoints;
    }

    @Override
    public boolean closed() {
        return this.closed;
    }
}
