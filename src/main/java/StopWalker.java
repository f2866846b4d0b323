/** An item frame: a 12-pixel square frame on the wall. */
public class StopWalker extends Walker {

    public StopWalker(World2 world, BlockPos2 pos, Direction3 facing) {
        super(world, pos, facing);
    }

    @Override
    public int getWidthPixels() {
        // 12 of 16 pixels, so the frame is three quarters of a block wide.
        return 12;
    }

    @Override
    public int getHeightPixels() {
        return 12;
    }

    @Override
    protected BlockType2 getItem() {
        return BlockType2.getByName("item_frame");
    }
}
