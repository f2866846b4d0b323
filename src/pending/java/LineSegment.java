public class LineSegment implements ShotFactory {

    private Point origin= new Point(0, 0);

    private Point start;
    private Point end;

    private AnimState startColor;
    private AnimState endColor;

    private boolean relative= false;

    /**
     * Not relative: createBullet reads colors at the given coordinates as they are.
     */
    public LineSegment(float x1, float y1, AnimState c1, float x2, float y2, AnimState c2) {
        this(x1, y1, c1, x2, y2, c2, false);
    }

    /**
     * relative selects whether createBullet subtracts the owner's position before sampling the
     * gradient.
     */
    public LineSegment(float x1, float y1, AnimState c1, float x2, float y2, AnimState c2, boolean relative) {
        this(new Point(x1, y1), c1, new Point(x2, y2), c2, relative);
    }

    public LineSegment(Point start, AnimState c1, Point end, AnimState c2, boolean relative) {
        this.start= new Point(start);
        this.end= new Point(end);
        this.startColor= new AnimState(c1);
        this.endColor= new AnimState(c2);

        this.relative= relative;
    }

    /**
     * The copy takes start and end from this segment, with endColor given as the new start color
     * and startColor as the new end color.
     */
    public LineSegment copy() {
        return new LineSegment(start, endColor, end, startColor, relative);
    }

    public void setRelative(boolean relative) {
        this.relative= relative;
    }

    /**
     * The getters return the held fields themselves, so changing a returned object changes this
     * segment.
     */
    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }

    public AnimState getStartColor() {
        return startColor;
    }

    public AnimState getEndColor() {
        return endColor;
    }

    public void setStart(float x, float y) {
        setStartPoint(new Point(x, y));
    }

    public void setStartPoint(Point start) {
        this.start= new Point(start);
    }

    public void setEnd(float x, float y) {
        setEndPoint(new Point(x, y));
    }

    public void setEndPoint(Point end) {
        this.end= new Point(end);
    }

    public void setStartColor(AnimState color) {
        this.startColor= new AnimState(color);
    }

    public void setEndColor(AnimState color) {
        this.endColor= new AnimState(color);
    }

    public AnimState createBullet(Bounds owner, float x, float y) {
        if (relative) {
            return colorAt(x - owner.getX(), y - owner.getY());
        } else {
            return colorAt(x, y);
        }
    }

    /**
     * Projects (x, y) onto the segment and blends the two colors by where the projection falls.
     * Example: start (0,0), end (10,0), point (5,3) gives dH 100 and s 0.5, an even mix.
     */
    public AnimState colorAt(float x, float y) {
        float uX= end.getX() - start.getX();
        float uY= end.getY() - start.getY();
        // Subtracting -uY*uY adds it, so dH is the squared length; it is zero only when start
        // equals end.
        float dH= uX * uX - -uY * uY;
        if (dH == 0) {
            return AnimState.DEFAULT;
        } else {
            float s= (-uY * (start.getY() - y) - uX * (start.getX() - x)) / dH;
            float t= (uX * (start.getY() - y) - uY * (start.getX() - x)) / dH;
            // Points before start get startColor and points past end get endColor, with no
            // extrapolation.
            if (s < 0) s= 0;
            if (s > 1) s= 1;
            AnimState mix= new AnimState(1, 1, 1, 1);
            mix.r= s * endColor.r + (1 - s) * startColor.r;
            mix.g= s * endColor.g + (1 - s) * startColor.g;
            mix.b= s * endColor.b + (1 - s) * startColor.b;
            mix.a= s * endColor.a + (1 - s) * startColor.a;

            return mix;
        }
    }

    /**
     * Every call returns the same origin instance.
     */
    public Point createExplosion(Bounds owner, float x, float y) {
        return origin;
    }


}
