/*
 * Slick display bound to a GameCanvas that reports the canvas size as its surface size. It resets
 * the display mode when the canvas size changes, which RenderTask checks on every pass.
 */
import org.newdawn.slick.SlickException;

public class GameRenderer extends DisplaySetup {
   public final GameCanvas canvas;

   public GameRenderer(GameCanvas canvas, ComponentHandler handler, boolean initBuffers) throws SlickException {
      super(handler, canvas.getWidth(), canvas.getHeight(), false);
      this.canvas = canvas;
      this.cachedWidth = canvas.getWidth();
      this.cachedHeight = canvas.getHeight();
      if (initBuffers) {
         this.createBuffers();
      }

   }

   @Override
   public void refresh() {
      super.refresh();
   }

   @Override
   public boolean isContentsLost() {
      String[] flags = World2.getFlags();

      boolean lost = super.isContentsLost();
      // Without flags, a lost result from the superclass stands only while the canvas is
      // displayable; with flags, the superclass result is returned unchanged.
      if (flags == null) {
         if (!lost) {
            return false;
         }

         lost = this.canvas.isDisplayable();
      }

      if (flags == null) {
         return lost ? true : false;
      }

      return lost;
   }

   @Override
   public int getSurfaceHeight() {
      return this.canvas.getHeight();
   }

   @Override
   public int getSurfaceWidth() {
      return this.canvas.getWidth();
   }

   public void resizeIfNeeded() {
      String[] flags = World2.getFlags();

      // Non-null flags force a display-mode reset on every call. Otherwise the reset happens only
      // when the canvas differs from the size cached at construction, e.g. 500x500 cached against
      // 640x480 now.
      if (flags != null || this.cachedWidth != this.canvas.getWidth() || this.cachedHeight != this.canvas.getHeight()) {
         try {
            this.setDisplayMode(this.canvas.getWidth(), this.canvas.getHeight(), false);
         } catch (SlickException e) {
            LoggerFacade.logThrowable(e);
         }
      }

   }
}
