/*
 * Keeps one OpenGL display list, decides when it must be recompiled, and draws it shifted by how
 * far the view entity has moved since then. Callers pass tick state to update and ask
 * needsRebuild. If it returns true, they wrap their drawing in beginList and endList. endList pops
 * a matrix this class never pushes, so a push must come before beginList.
 */
import org.lwjgl.opengl.GL11;

public class DisplayListCache {
   private final GameClient context;
   private boolean compiled = false;
   private boolean enabled = false;
   public int tick;
   public float partialTicks;
   private final int listId;
   private int lastTick = 0;
   private double lastX = 0.0D;
   private double lastY = 0.0D;
   private double lastZ = 0.0D;

   public DisplayListCache(GameClient context) {
      this.context = context;
      // Reserves a single list name once; every compile reuses it.
      this.listId = BufferUtil.genLists(1);
   }

   public void update(boolean enabled, int tick, float partialTicks) {
      String[] c = World2.getStrings();
      // Toggling enabled changes how render scales the offset, so the compiled list is marked
      // stale.
      if (this.enabled != enabled) {
         this.compiled = false;
      }

      this.enabled = enabled;
      this.tick = tick;
      this.partialTicks = partialTicks;
   }

   public boolean needsRebuild() {
      String[] c = World2.getStrings();
      if (!this.compiled) {
         return true;
      } else if (this.tick >= this.lastTick + 20) {
         return true;
      } else {
         // rebuild when the view entity crossed the threshold height since the last build
         Entity3 focus = this.context.getViewEntity();
         // The threshold is 128 plus 128 per unit of renderDistance. With renderDistance 1, lastY
         // 250 and depth 2 give 252, below 256, while posY 255 gives 257, so a rebuild is
         // requested.
         boolean wasBelow = this.lastY + focus.getDepth() < 128.0D + this.context.viewSettings.renderDistance * 128.0F;
         boolean isBelow = focus.posY + focus.getDepth() < 128.0D + this.context.viewSettings.renderDistance * 128.0F;
         return isBelow != wasBelow;
      }
   }

   public void beginList() {
      GL11.glNewList(this.listId, GL11.GL_COMPILE);
   }

   public void endList() {
      GL11.glEndList();
      // Records the tick and position that render and needsRebuild measure from.
      this.lastTick = this.tick;
      this.lastX = this.context.getViewEntity().posX;
      this.lastY = this.context.getViewEntity().posY;
      this.lastZ = this.context.getViewEntity().posZ;
      this.compiled = true;
      GlStateManager.popMatrix();
   }

   public void render() {
      Entity3 focus = this.context.getViewEntity();
      String[] c = World2.getStrings();
      double worldX = focus.posX + (focus.prevX - focus.posX) * (double)this.partialTicks;
      double worldY = focus.posY + (focus.prevY - focus.posY) * (double)this.partialTicks;
      double worldZ = focus.posZ + (focus.prevZ - focus.posZ) * (double)this.partialTicks;
      double elapsedTicks = this.tick - this.lastTick + this.partialTicks;
      // X also drifts 0.03 per elapsed tick, so 10.5 ticks since the compile add 0.315.
      float deltaX = (float)(worldX - this.lastX + elapsedTicks * 0.03D);
      float deltaY = (float)(worldY - this.lastY);
      float deltaZ = (float)(worldZ - this.lastZ);
      GlStateManager.pushMatrix();
      if (this.enabled) {
         // When enabled, X and Z movement is divided by 12 while Y is applied in full.
         GlStateManager.translate(-deltaX / 12.0F, -deltaY, -deltaZ / 12.0F);
      } else {
         GlStateManager.translate(-deltaX, -deltaY, -deltaZ);
      }

      GlStateManager.callList(this.listId);
      GlStateManager.restoreState();
      GlStateManager.popMatrix();
   }

   public void invalidate() {
      this.compiled = false;
   }
}
