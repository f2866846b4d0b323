/**
 * Pairs a BlockPos2 with a long timestamp in two public fields.
 */
public class TimedPosition
{
    public BlockPos2 position;
    public long timestamp;
    
    public TimedPosition(final BlockPos2 position, final long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }
}
