public class PixelCursor {
    public final PixelGrid grid;
    public GlyphTexture image;
    public int index;
    /**
     * Both stay -1 under the first constructor, so no row or column is set.
     */
    public int row = -1;
    public int column = -1;

    public PixelCursor(PixelGrid PixelGrid1, GlyphTexture Image2, int i) {
        this.grid = PixelGrid1;
        this.image = Image2;
        this.index = i;
    }

    public PixelCursor(PixelGrid PixelGrid1, int i, int j, int k) {
        this.grid = PixelGrid1;
        // The image is the sub-image at row j and column k of the grid's source.
        this.image = PixelGrid.source(PixelGrid1).subImage(j, k);
        this.index = i;
        this.row = j;
        this.column = k;
    }
}
