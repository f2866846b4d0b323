/**
 * The world as the rail shape logic (TrackBlock$TrackNode) reads and sets it.
 */
public interface TrackWorld {

    DataContainer getBlockState(BlockPos2 pos);

    boolean setBlockState(BlockPos2 pos, DataContainer state, int flags);

    /**
     * A BlockData that is not a DataContainer fails here with a ClassCastException.
     */
    default boolean setBlockState(BlockPos2 pos, BlockData state, int flags) {
        return this.setBlockState(pos, (DataContainer) state, flags);
    }
}
