/**
 * Draws a button from a sprite sheet, choosing the cell by state. Normally it returns early when
 * not visible and binds the widget texture; u starts at 176, moves right one width when hovered or
 * two when disabled, and v drops one height when currentFrame is false. When World2.flags() is
 * non-null, the visibility check and binding are skipped, and being disabled moves v down instead.
 */
public class BorderedWidget extends BaseButton {

   private final boolean currentFrame;

   public BorderedWidget(int startX, int startY, int height, boolean currentFrame) {
      super(startX, startY, height, 12, 19, "");
      this.currentFrame = currentFrame;
   }

   @Override
   public void render(GameClient context, int mouseX, int mouseY) {
      String[] flags = World2.flags();
      if(flags == null) {
         if(!this.visible) {
            return;
         }
         context.getTextureManager().bindTexture(WidgetScreen.getTexture());
         GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
      }

      // Half-open bounds: a pointer exactly at x + width or y + height counts as outside.
      boolean mouseOver = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;

      int v = 0;
      int u = 176;
      if(flags != null) {
         if(!this.enabled) {
            v += this.height;
         }
      } else {
         // horizontal texture offset depends on the hovered flag and the mouse position
         if(!this.enabled) {
            u += this.width * 2;
         } else if(mouseOver) {
            u += this.width;
         }

         if(!this.currentFrame) {
            v += this.height;
         }
      }

      this.drawTexturedRect(this.x, this.y, u, v, this.width, this.height);
   }
}
