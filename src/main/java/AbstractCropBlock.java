/*
 * Base for crop-like blocks. Placement is accepted only for two shape options or six specific
 * block constants, which are compared by identity. The tick and post-process hooks are empty for
 * subclasses to fill. The drop check writes BLOCK_B's default state wherever another block is
 * stored.
 */
import java.util.Random;

public abstract class AbstractCropBlock extends AbstractSpawnRule {

    public AbstractCropBlock(boolean isClient) {
        super(isClient);
    }

    public boolean isValidPlacement(BlockState2 state) {
        return state.getShape() == ShapeOption.subclassedDefault ||
                state.getShape() == ShapeOption.fullY512 ||
                state == Blocks.BLOCK_A ||
                state == Blocks.BLOCK_B ||
                state == Blocks.BLOCK_C ||
                state == Blocks.leaves ||
                state == Blocks.BLOCK_D ||
                state == Blocks.BLOCK_E;
    }

    public void updateTick(World2 worldIn, Random random, BlockPos2 pos) {
    }

    /** What a grown tree changes round its foot; the decorator calls it after the tree is placed. */
    public void postProcess(World2 world, Random random, BlockPos2 pos) {
    }

    public void checkAndDropBlock(World2 world, BlockPos2 pos) {
        DataContainer state = world.getContainer(pos);

        // Any stored block other than BLOCK_B is replaced, while a position already holding
        // BLOCK_B is left alone, so repeated calls change nothing more.
        if (state.getStorage() != Blocks.BLOCK_B) notifyBlockUpdate(world, pos, Blocks.BLOCK_B.getDefaultState());
    }
}
