import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * The main client object: opens the window that the start configuration asks for, shows the loading
 * screen while it starts, then runs the game loop at the timer's 20 ticks a second until the window is
 * closed. Its callers also call it Game, GameHost, Client and GameInstance.
 */
public class GameClient {

    /** The running client. */
    public static GameClient instance;

    public final GameConfig2 config;
    /** Cleared to stop the loop; the timer thread sleeps for as long as it is set. */
    public volatile boolean running = true;
    public int displayWidth;
    public int displayHeight;
    public final GameOptions options = new GameOptions();
    public TextRenderer fontRenderer;
    private final GameTimer timer = new GameTimer(20.0F);
    private Phase phase = Phase.LOADING;
    private long tickCount;

    public GameClient(GameConfig2 config) {
        this.config = config;
        this.displayWidth = config.displayConfig.width;
        this.displayHeight = config.displayConfig.height;
        instance = this;
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** Milliseconds of LWJGL's timer. */
    public static long getSystemTime() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    /** Starts the client and runs the loop until the window is closed, then ends the program. */
    public void run() {
        try {
            startGame();
        } catch (LWJGLException e) {
            throw new IllegalStateException("Could not open the window", e);
        }
        while (this.running) {
            runFrame();
        }
        shutdown();
    }

    private void startGame() throws LWJGLException {
        Thread timerThread = new GameClient$1(this, "Timer sleeper");
        timerThread.setDaemon(true);
        timerThread.start();
        if (this.config.displayConfig.fullscreen) {
            Display.setDisplayModeAndFullscreen(Display.getDesktopDisplayMode());
            this.displayWidth = Display.getDisplayMode().getWidth();
            this.displayHeight = Display.getDisplayMode().getHeight();
        } else {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        }
        Display.setTitle(this.config.versionInfo.versionName);
        Display.create();
        this.fontRenderer = new TextRenderer();
        this.phase = Phase.RUNNING;
    }

    private void runFrame() {
        runTicks();
        Display.processMessages();
        if (Display.isCloseRequested()) {
            this.running = false;
        }
        Display.sync(60);
    }

    /** Advances the timer and runs the game ticks that are due; returns how many ran. */
    int runTicks() {
        this.timer.updateTimer();
        for (int i = 0; i < this.timer.ticks; ++i) {
            runTick();
        }
        return this.timer.ticks;
    }

    private void runTick() {
        ++this.tickCount;
    }

    public Phase getPhase() {
        return this.phase;
    }

    public boolean isFixedAspect() {
        return this.options.fixedAspect;
    }

    /** Shows what was drawn since the last call. */
    public void swapBuffers() {
        Display.update();
    }

    private void shutdown() {
        this.running = false;
        Display.destroy();
        System.exit(0);
    }
}
