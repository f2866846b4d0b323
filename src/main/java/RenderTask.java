/*
 * Runnable run on the Swing event thread that initializes the canvas's renderer and fits it to the
 * current canvas size before handing control back to GameCanvas.
 */
import org.newdawn.slick.SlickException;

public class RenderTask implements Runnable {
   public final GameCanvas canvas;

   public RenderTask(GameCanvas canvas) {
      this.canvas = canvas;
   }

   public void run() {
      try {
         this.canvas.renderer.initialize();
      } catch (SlickException e) {
         e.printStackTrace();
      }

      this.canvas.renderer.resizeIfNeeded();
      // schedules the next run while the canvas stays visible
      GameCanvas.onInitComplete(this.canvas);
   }
}
