import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Panel;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;

/**
 * The 2D library's applet-style container: a panel whose canvas hosts the display; once the
 * canvas is added, a loader thread runs the game in it, and a failure replaces it with an
 * ErrorPanel.
 */
public class GameWindow extends Panel {
    public final DisplaySetup game;
    public final Canvas frame;
    private Thread loader;

    public GameWindow(DisplaySetup game) {
        this.game = game;
        setLayout(new BorderLayout());
        this.frame = new GameWindow$2(this);
        // Before layout the panel is 0 by 0; the BorderLayout sizes the canvas when the panel is
        // laid out.
        this.frame.setSize(getWidth(), getHeight());
        add(this.frame, BorderLayout.CENTER);
        this.frame.setFocusable(true);
        // AWT repaint requests are ignored; the display does the drawing on the canvas.
        this.frame.setIgnoreRepaint(true);
    }

    /** The canvas is on screen: put the display into it and start the game. */
    public void onCanvasAdded() {
        try {
            Display.setParent(this.frame);
        } catch (LWJGLException e) {
            LoggerFacade.logThrowable(e);
        }
        this.loader = new GameWindow$1(this);
        this.loader.start();
    }

    /** The canvas goes away: end the game and release the display. */
    public static void releaseResources(GameWindow window) {
        window.game.exit();
        if (window.loader != null) {
            try {
                // Waits at most 2 s for the loader; after that, release goes on even if the loader
                // is still running.
                window.loader.join(2000);
            } catch (InterruptedException e) {
                // Sets the interrupt flag again so the caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
