/**
 * Callbacks a world uses to tell a renderer about block updates, drawing, sounds, particles,
 * entities being added or removed, and world events. Every method is abstract except onItemPickup,
 * whose default does nothing, so an implementer overrides that one only when it needs the event.
 */
public interface Renderer2
{
   void markBlockForUpdate(BlockPos2 pos);

   void drawTileBorder(BlockPos2 pos);

   void fillRect(int x, int y, int width, int height, int colour, int alpha);

   void playSound(String soundName, double x, double y, double z, float volume, float pitch);

   void playSoundExcept(Player2 player, String soundName, double x, double y, double z, float volume, float pitch);

   void spawnParticle(int particleId, boolean ignoreRange, double x, double y, double z, double speedX, double speedY, double speedZ, int[] params);

   void onEntityAdded(Entity3 entity);

   void onEntityRemoved(Entity3 entity);

   void drawNamedTile(String name, BlockPos2 pos);

   void broadcastEvent(int type, BlockPos2 pos, int data);

   void playEvent(Player2 player, int type, BlockPos2 pos, int data);

   void sendBlockBreakProgress(int breakerId, BlockPos2 pos, int progress);

   /** An entity (a player) picked up another (an item). */
   default void onItemPickup(Entity3 item, Entity3 collector) {
   }
}
