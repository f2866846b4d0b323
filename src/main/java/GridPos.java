/**
 * A block position under the name the rail shape logic (TrackBlock$TrackNode) uses; its steps stay
 * GridPos.
 */
public class GridPos extends BlockPos2 {

    public GridPos(BlockPos2 pos) {
        // Only the coordinates are copied.
        super(pos.getX(), pos.getY(), pos.getZ());
    }

    @Override
    public GridPos up() {
        // Each step wraps the BlockPos2 result, so chains like up().north() stay GridPos. A step
        // not overridden here returns a plain BlockPos2.
        return new GridPos(super.up());
    }

    @Override
    public GridPos down() {
        return new GridPos(super.down());
    }

    @Override
    public GridPos north() {
        return new GridPos(super.north());
    }

    @Override
    public GridPos south() {
        return new GridPos(super.south());
    }

    @Override
    public GridPos west() {
        return new GridPos(super.west());
    }

    @Override
    public GridPos east() {
        return new GridPos(super.east());
    }

    @Override
    public GridPos offset(Direction3 facing) {
        return new GridPos(super.offset(facing));
    }
}
