import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * The info screen: what the client runs on, as name and value in two columns.
 */
public class TwoColumnScreen extends GuiScreen {

    private final List<String> leftEntries = new ArrayList<>();
    private final List<String> rightEntries = new ArrayList<>();

    public static List<String> getLeftEntries(TwoColumnScreen screen) {
        return screen.leftEntries;
    }

    public static List<String> getRightEntries(TwoColumnScreen screen) {
        return screen.rightEntries;
    }

    /**
     * Both lists grow together, so name i always pairs with value i. String.valueOf shows a null
     * value as "null".
     */
    private void add(String name, Object value) {
        this.leftEntries.add(name);
        this.rightEntries.add(String.valueOf(value));
    }

    @Override
    public void initGui() {
        // Cleared first so that a repeated initGui does not list every row twice.
        this.leftEntries.clear();
        this.rightEntries.clear();
        Runtime runtime = Runtime.getRuntime();
        add("Version", this.client.config.versionInfo.versionName);
        add("Java", System.getProperty("java.version") + " " + System.getProperty("java.vendor"));
        add("OS", System.getProperty("os.name") + " " + System.getProperty("os.arch"));
        // Used memory is total minus free. Both sizes are whole MiB (1048576 = 1024 * 1024), so
        // 536870912 bytes shows as 512.
        add("Memory", (runtime.totalMemory() - runtime.freeMemory()) / 1048576L + " of " + runtime.maxMemory() / 1048576L + " MB");
        add("Processors", runtime.availableProcessors());
        add("Display", this.client.displayWidth + "x" + this.client.displayHeight);
        add("GUI size", this.width + "x" + this.height);
        add("Game directory", this.client.config.directories.gameDirectory);
        // glGetString needs a current GL context, so the GL rows are added only once the display
        // exists.
        if (Display.isCreated()) {
            add("OpenGL", GL11.glGetString(GL11.GL_VERSION));
            add("Renderer", GL11.glGetString(GL11.GL_RENDERER));
        }
        this.list = new TwoColumnList(this);
        addDoneButton();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        // The background goes first so the list and buttons draw over it, and the title is drawn
        // last, on top.
        super.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(this.textRenderer, Localization.translate("info.title"), this.width / 2, 8, 0xFFFFFF);
    }
}
