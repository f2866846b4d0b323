import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.newdawn.slick.SlickException;

/**
 * Queued by GameCanvas.scheduleStart: puts the display inside the canvas, sets the container up
 * and starts the render loop.
 */
public class StartTask implements Runnable {
    public final GameCanvas canvas;

    public StartTask(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        try {
            // The display is parented to the canvas before the renderer opens, so it opens inside
            // it.
            Display.setParent(this.canvas);
            this.canvas.renderer.open();
            GameCanvas.onInitComplete(this.canvas);
        } catch (LWJGLException | SlickException e) {
            // A failure is only logged, and onInitComplete is then never called.
            LoggerFacade.logThrowable(e);
        }
    }
}
