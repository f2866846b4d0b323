import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

/**
 * The 2D library's window container: the served AppGameContainer running a ComponentHandler, under
 * the names its callers use (execute starts the loop; the surface size, frame bookkeeping and
 * running check are the points a canvas-hosted container overrides).
 */
public class DisplaySetup extends AppGameContainer {
    protected int cachedWidth;
    protected int cachedHeight;

    public DisplaySetup(ComponentHandler handler, int width, int height, boolean fullscreen) throws SlickException {
        super(handler, width, height, fullscreen);
    }

    /** Opens the window and runs the game loop until the game exits. */
    public void execute() throws SlickException {
        start();
    }

    /** Creates the display and sets the game up, without running the loop. */
    public void open() throws SlickException {
        setup();
    }

    /** Runs one frame: update and render. */
    public void initialize() throws SlickException {
        gameLoop();
    }

    /** Shares this container's GL context with others created later. */
    public void createBuffers() {
        try {
            enableSharedContext();
        } catch (SlickException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setDisplayMode(int width, int height, boolean fullscreen) throws SlickException {
        super.setDisplayMode(width, height, fullscreen);
        // Cached after the super call, so a mode change that throws keeps the old size.
        this.cachedWidth = width;
        this.cachedHeight = height;
    }

    public void refresh() {
        // Must call super.updateFPS, not updateFPS: the override below routes back here, and the
        // two would recurse forever.
        super.updateFPS();
    }

    @Override
    protected void updateFPS() {
        // Goes through refresh, so a subclass need override only refresh.
        refresh();
    }

    /** Whether the loop keeps running. */
    public boolean isContentsLost() {
        // Must call super.running(): running() calls back into this method.
        return super.running();
    }

    @Override
    protected boolean running() {
        return isContentsLost();
    }

    public int getSurfaceWidth() {
        // Both size getters use super, since getWidth and getHeight route back here.
        return super.getWidth();
    }

    public int getSurfaceHeight() {
        return super.getHeight();
    }

    @Override
    public int getWidth() {
        return getSurfaceWidth();
    }

    @Override
    public int getHeight() {
        return getSurfaceHeight();
    }
}
