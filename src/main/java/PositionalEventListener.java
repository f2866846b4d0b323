/**
 * Callbacks keyed by block coordinates: record playback, block and level events, and dirty marking
 * for blocks and chunks, on top of TaskRunner2.
 */
public interface PositionalEventListener extends TaskRunner2 {
   void playRecord(int id);

   void sendBlockEvent(int x, int y, int z, int value);

   void setBlockDirty(int x, int y, int z);

   void markChunkDirty(int x, int y, int z);

   void playLevelEvent(int x, int y, int z, int value);

   void broadcastLevelEvent(int x, int y, int z, int value);
}
