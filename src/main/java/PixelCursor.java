/*
 * Holds an image and an index tied to an animation. The second constructor cuts the image from the
 * grid's source at (j, k) and records those as row and column, while the first leaves both at -1.
 */
import org.newdawn.slick.Animation;
import org.newdawn.slick.Image;

public class PixelCursor {
    public final Animation grid;
    public Image image;
    public int index;
    public int row = -1;
    public int column = -1;

    public PixelCursor(Animation PixelGrid1, Image Image2, int i) {
        this.grid = PixelGrid1;
        this.image = Image2;
        this.index = i;
    }

    public PixelCursor(Animation PixelGrid1, int i, int j, int k) {
        this.grid = PixelGrid1;
        this.image = PixelGrid.source(PixelGrid1).getSubImage(j, k);
        this.index = i;
        this.row = j;
        this.column = k;
    }
}
