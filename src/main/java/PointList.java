import java.io.Serializable;
import java.util.ArrayList;

/**
 * An ordered, serializable list of integer points. add appends a point, and addFirst inserts at
 * index 0 and shifts the rest. contains builds a probe and scans with Point2.equals, so it matches
 * on coordinates in linear time.
 */
public class PointList
implements Serializable {
    private static final long serialVersionUID = 1L;
    private ArrayList points = new ArrayList();

    public int size() {
        return this.points.size();
    }

    public Point2 get(int index) {
        // An out-of-range index throws IndexOutOfBoundsException from ArrayList.
        return (Point2)this.points.get(index);
    }

    public int getX(int index) {
        return Point2.xOf(this.get(index));
    }

    public int getY(int index) {
        return Point2.yOf(this.get(index));
    }

    public void add(int x, int y) {
        this.points.add(new Point2(this, x, y));
    }

    public void addFirst(int x, int y) {
        this.points.add(0, new Point2(this, x, y));
    }

    public boolean contains(int x, int y) {
        return this.points.contains(new Point2(this, x, y));
    }
}
