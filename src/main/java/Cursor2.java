/**
 * Works out a rail's shape from the rails around it: the rail shape logic of TrackBlock$TrackNode,
 * under the name the rail base calls it by.
 */
public class Cursor2 extends TrackBlock$TrackNode {

    public Cursor2(AbstractConnectableBlock block, World2 world, BlockPos2 pos, DataContainer state) {
        // The block must be a TrackBlock or the cast throws ClassCastException. The position is
        // wrapped anew as a GridPos.
        super((TrackBlock) block, world, new GridPos(pos), state);
    }

    @Override
    public Cursor2 advance(boolean powered, boolean updateShape) {
        // This returns this node rather than the parent's result, so callers keep the Cursor2
        // type.
        super.advance(powered, updateShape);
        return this;
    }

    @Override
    public DataContainer getState() {
        // This assumes the parent's state is always a DataContainer.
        return (DataContainer) super.getState();
    }
}
