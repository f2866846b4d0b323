/**
 * Receives a Tile when it is added, or an old and new Tile when it moves.
 */
public interface ChunkListener
{
	void onAdded(Tile chunk);

	void onMoved(Tile chunkOld, Tile chunkNew);
}
