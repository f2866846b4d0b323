/*
 * Colours points by a two-colour linear gradient: a point is projected onto the start-to-end line,
 * the fraction along it is clamped to [0,1], and the two colours are blended channel by channel.
 * Constructors and setters copy the given vectors and colours, while getters return the held
 * objects themselves. The relative flag decides whether the owning shape's position is subtracted
 * before sampling, and every offset query returns the same zero vector.
 */
import org.newdawn.slick.Color;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public class LineSegment implements PointFill {

    private Vector2f origin= new Vector2f(0, 0);

    private Vector2f start;
    private Vector2f end;

    private Color startColor;
    private Color endColor;

    private boolean relative= false;

    /**
     * Not relative: getColorAt reads colors at the given coordinates as they are.
     */
    public LineSegment(float x1, float y1, Color c1, float x2, float y2, Color c2) {
        this(x1, y1, c1, x2, y2, c2, false);
    }

    /**
     * relative selects whether getColorAt subtracts the owner's position before sampling the
     * gradient.
     */
    public LineSegment(float x1, float y1, Color c1, float x2, float y2, Color c2, boolean relative) {
        this(new Vector2f(x1, y1), c1, new Vector2f(x2, y2), c2, relative);
    }

    public LineSegment(Vector2f start, Color c1, Vector2f end, Color c2, boolean relative) {
        this.start= new Vector2f(start);
        this.end= new Vector2f(end);
        this.startColor= new Color(c1);
        this.endColor= new Color(c2);

        this.relative= relative;
    }

    public LineSegment copy() {
        return new LineSegment(start, endColor, end, startColor, relative);
    }

    public void setRelative(boolean relative) {
        this.relative= relative;
    }

    public Vector2f getStart() {
        return start;
    }

    public Vector2f getEnd() {
        return end;
    }

    public Color getStartColor() {
        return startColor;
    }

    public Color getEndColor() {
        return endColor;
    }

    public void setStart(float x, float y) {
        setStartPoint(new Vector2f(x, y));
    }

    public void setStartPoint(Vector2f start) {
        this.start= new Vector2f(start);
    }

    public void setEnd(float x, float y) {
        setEndPoint(new Vector2f(x, y));
    }

    public void setEndPoint(Vector2f end) {
        this.end= new Vector2f(end);
    }

    public void setStartColor(Color color) {
        this.startColor= new Color(color);
    }

    public void setEndColor(Color color) {
        this.endColor= new Color(color);
    }

    public Color getColorAt(Shape owner, float x, float y) {
        if (relative) {
            return colorAt(x - owner.getX(), y - owner.getY());
        } else {
            return colorAt(x, y);
        }
    }

    public Color colorAt(float x, float y) {
        float uX= end.getX() - start.getX();
        float uY= end.getY() - start.getY();
        // Subtracting the negated term makes this the squared length uX*uX + uY*uY; it is zero
        // only when start and end coincide, which yields black.
        float dH= uX * uX - -uY * uY;
        if (dH == 0) {
            return Color.black;
        } else {
            // s is the projection fraction; for start (0,0), end (10,0) and point (5,3), s =
            // 50/100 = 0.5, giving an even mix of the two colours.
            float s= (-uY * (start.getY() - y) - uX * (start.getX() - x)) / dH;
            float t= (uX * (start.getY() - y) - uY * (start.getX() - x)) / dH;
            // Clamping gives points before the start the start colour and points past the end the
            // end colour.
            if (s < 0) s= 0;
            if (s > 1) s= 1;
            Color mix= new Color(1, 1, 1, 1);
            mix.r= s * endColor.r + (1 - s) * startColor.r;
            mix.g= s * endColor.g + (1 - s) * startColor.g;
            mix.b= s * endColor.b + (1 - s) * startColor.b;
            mix.a= s * endColor.a + (1 - s) * startColor.a;

            return mix;
        }
    }

    public Vector2f getOffsetAt(Shape owner, float x, float y) {
        // Returns the shared zero vector, so every point gets no offset.
        return origin;
    }


}
