/**
 * A wall: as high as a fence for entities; path searches treat it as one.
 */
public class WallBlock extends FenceBlock {

    /**
     * Everything comes from FenceBlock; the material is passed straight through.
     */
    public WallBlock(ShapeOption material) {
        super(material);
    }
}
