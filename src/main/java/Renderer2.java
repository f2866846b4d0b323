public interface Renderer2
{
   void drawTile(BlockPos2 pos);

   void drawTileBorder(BlockPos2 pos);

   void fillRect(int x, int y, int width, int height, int colour, int alpha);

   void drawLabel(String text, double scale, double x, double y, float rotation, float alpha);

   void drawItemLabel(Player2 player, String text, double scale, double x, double y, float rotation, float alpha);

   void drawArc(int slices, boolean smooth, double startAngle, double endAngle, double mesh, double texWidth, double texHeight, double zScale, int[] colors);

   void pushTransform(Entity3 part);

   void popTransform(Entity3 part);

   void drawNamedTile(String name, BlockPos2 pos);

   void drawLayer(int layer, BlockPos2 pos, int tint);

   void drawItemOnTile(Player2 player, int direction, BlockPos2 pos, int itemId);

   void drawOverlay(int meta, BlockPos2 pos, int colour);

   /** An entity (a player) picked up another (an item). */
   default void onItemPickup(Entity3 item, Entity3 collector) {
   }
}
