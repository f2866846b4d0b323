/**
 * A fence gate: as high as a fence for entities; path searches treat it as one.
 */
public class FenceGateBlock extends FenceBlock {

    public FenceGateBlock(ShapeOption material) {
        // Keeps the fence's 1.5-high collision box.
        super(material);
    }
}
