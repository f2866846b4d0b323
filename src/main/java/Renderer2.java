public interface Renderer2
{
   void markBlockForUpdate(BlockPos2 pos);

   void drawTileBorder(BlockPos2 pos);

   void fillRect(int x, int y, int width, int height, int colour, int alpha);

   void playSound(String text, double scale, double x, double y, float rotation, float alpha);

   void playSoundExcept(Player2 player, String text, double scale, double x, double y, float rotation, float alpha);

   void spawnParticle(int slices, boolean smooth, double startAngle, double endAngle, double mesh, double texWidth, double texHeight, double zScale, int[] colors);

   void onEntityAdded(Entity3 part);

   void onEntityRemoved(Entity3 part);

   void drawNamedTile(String name, BlockPos2 pos);

   void broadcastEvent(int layer, BlockPos2 pos, int tint);

   void playEvent(Player2 player, int direction, BlockPos2 pos, int itemId);

   void sendBlockBreakProgress(int meta, BlockPos2 pos, int colour);

   /** An entity (a player) picked up another (an item). */
   default void onItemPickup(Entity3 item, Entity3 collector) {
   }
}
