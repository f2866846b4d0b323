/**
 * The chunk being filled by the terrain generator: 16 by 256 by 16 block states (x, y, z from 0),
 * air where nothing is set, copied into the world's chunk column once the carvers and surface are
 * done.
 */
public class ChunkAccess {

    /**
     * 16 * 16 * 256 slots, one per block.
     */
    private final DataContainer[] states = new DataContainer[65536];

    private static int index(int x, int y, int z) {
        // x and z must lie in 0 to 15 and y in 0 to 255. For example, (1, 64, 2) gives 4096 + 512
        // + 64, which is 4672.
        return x << 12 | z << 8 | y;
    }

    /** The state at the spot; air where none is set. */
    public DataContainer getContainer(int x, int y, int z) {
        DataContainer state = this.states[index(x, y, z)];
        // Unset and air read the same.
        return state == null ? Blocks.air.getDefaultState() : state;
    }

    public DataContainer getBlockState(int x, int y, int z) {
        return this.getContainer(x, y, z);
    }

    public void setBlock(int x, int y, int z, DataContainer state) {
        this.states[index(x, y, z)] = state;
    }

    public void setBlockState(int x, int y, int z, DataContainer state) {
        this.setBlock(x, y, z, state);
    }

    /** Copies every block that is not air into the chunk column. */
    public void copyTo(BlockState chunk) {
        for (int i = 0; i < this.states.length; ++i) {
            DataContainer state = this.states[i];
            // Air is not copied, so the column keeps what it already holds at those spots.
            if (state != null && state.getStorage() != Blocks.air) {
                // The reverse of index: x is i >> 12, y is the low byte, z is bits 8 to 11.
                chunk.setState(new BlockPos2(i >> 12, i & 255, i >> 8 & 15), state);
            }
        }
    }
}
