/**
 * A fence: entities can't walk over it (its box is a block and a half high).
 */
public class FenceBlock extends BlockState2 {

    public FenceBlock(ShapeOption material) {
        super(material);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        // The box reaches half a block above the block's own space.
        return new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1.5, pos.getZ() + 1);
    }
}
