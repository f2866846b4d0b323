/**
 * Callbacks for chunk load and unload, plus a query for active state.
 */
public interface ChunkEventHandler {
   void onChunkLoad(Chunk chunk);

   void onChunkUnload(Chunk chunk);

   boolean isChunkActive();
}
