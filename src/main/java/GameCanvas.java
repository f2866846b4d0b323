/*
 * AWT canvas hosting a Slick renderer, driven by tasks posted to the Swing event thread.
 * onInitComplete re-posts a RenderTask whenever the canvas is visible, so each finished pass
 * schedules the next and forms a repeating render loop.
 */
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import java.awt.Canvas;

import javax.swing.SwingUtilities;

public class GameCanvas extends Canvas {
   public GameRenderer renderer;
   public ComponentHandler game;

   public GameCanvas(ComponentHandler handler) throws SlickException {
      this(handler, false);
   }

   public GameCanvas(ComponentHandler handler, boolean initBuffers) throws SlickException {
      this.game = handler;
      this.setIgnoreRepaint(true);
      this.requestFocus();
      // The size must be set before the renderer is built, because GameRenderer reads width and
      // height (500 by 500) for its display and cached size.
      this.setSize(500, 500);
      this.renderer = new GameRenderer(this, handler, initBuffers);
      this.renderer.setFullscreen(false);
   }

   public void scheduleStart() {
      SwingUtilities.invokeLater(new StartTask(this));
   }

   public void onUpdate() {
   }

   private void renderIfVisible() {
      if (this.isVisible()) {
         SwingUtilities.invokeLater(new RenderTask(this));
      }

   }

   public GameContainer getRenderer() {
      return this.renderer;
   }

   public static void onInitComplete(GameCanvas canvas) {
      canvas.renderIfVisible();
   }
}
