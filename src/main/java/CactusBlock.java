/** The cactus: it stands only where it may be placed over sand or another cactus. */
public class CactusBlock extends BlockState2 {
    public CactusBlock() {
        super(ShapeOption.flaggedLayered);
    }

    @Override
    public boolean canPlaceAt(World2 world, BlockPos2 pos) {
        // The block of the state below, compared by identity with sand and with this cactus.
        BlockState2 below = world.getBlockState(pos.down()).getStorage();
        return super.canPlaceAt(world, pos) && (below == Blocks.SAND || below == this);
    }
}
