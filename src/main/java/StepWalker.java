/** A painting: one block square on the wall. */
public class StepWalker extends Walker {

    public StepWalker(World2 world, BlockPos2 pos, Direction3 facing) {
        super(world, pos, facing);
    }

    @Override
    public int getWidthPixels() {
        // 16 pixels is one block, so 16 by 16 is the one-block square.
        return 16;
    }

    @Override
    public int getHeightPixels() {
        return 16;
    }

    @Override
    protected BlockType2 getItem() {
        // Looked up by registry name on each call.
        return BlockType2.getByName("painting");
    }
}
