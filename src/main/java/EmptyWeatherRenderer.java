/**
 * The debug world's chunk generator: every block state once, on a grid of every other block at
 * y = 70 from the origin towards +x and +z, each over a barrier at y = 60.
 */
public class EmptyWeatherRenderer extends GeneratorBase {

    public EmptyWeatherRenderer(World2 world) {
        super(world);
    }

    /** The state at the block position of the grid, or null where the grid has none. */
    public static DataContainer stateAt(int x, int z) {
        // The grid is square: with 10,000 states it is 100 wide, so the last state sits at x =
        // 198, z = 198.
        int width = (int) Math.ceil(Math.sqrt(BlockState2.allStates.size()));
        // Odd or negative coordinates and columns past the width are empty; z is bounded by the
        // index check below.
        if (x < 0 || z < 0 || x % 2 != 0 || z % 2 != 0 || x / 2 >= width) {
            return null;
        }
        int index = x / 2 + z / 2 * width;
        return index < BlockState2.allStates.size() ? BlockState2.allStates.get(index) : null;
    }

    @Override
    public BlockState getBlockAt(int x, int z) {
        BlockState chunk = new BlockState(this.world, x, z);
        for (int i = 0; i < 256; ++i) {
            // i covers the chunk's 16 by 16 columns: the low four bits are local x, the high four
            // local z.
            DataContainer state = stateAt(x << 4 | i & 15, z << 4 | i >> 4);
            if (state != null && state.getStorage() != Blocks.air) {
                chunk.setState(new BlockPos2(i & 15, 60, i >> 4), Blocks.BARRIER.getDefaultState());
                chunk.setState(new BlockPos2(i & 15, 70, i >> 4), state);
            }
        }
        return this.finish(chunk);
    }
}
