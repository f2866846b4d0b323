import java.util.ArrayList;

/**
 * A 2D navigation mesh: the linked rectangles that {@link MeshBuilder} makes of a board's blocked
 * cells.
 */
public class Mesh {
    private final ArrayList<Rect> rects;

    public Mesh(ArrayList<Rect> rects) {
        // The list is kept, not copied.
        this.rects = rects;
    }
}
