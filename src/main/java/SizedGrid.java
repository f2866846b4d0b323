/**
 * A button that holds a settings item type and its owning screen, and is labelled by the screen
 * for that type. The public constructor only adds a SettingsScreen$1 parameter and forwards to the
 * private one, and getSettings reads the stored type through a static call.
 */
public class SizedGrid extends BaseButton {
    private final ItemType settings;
    public final SettingsScreen owner;

    private SizedGrid(SettingsScreen screen, int x, int y, int width, int height, int text, ItemType settings) {
        super(x, y, width, height, text, SettingsScreen.getLabel(screen, settings));
        this.owner = screen;
        this.settings = settings;
    }

    // Construction entry point used by the owning screen
    public SizedGrid(SettingsScreen screen, int x, int y, int width, int height, int text, ItemType settings, SettingsScreen$1 marker) {
        this(screen, x, y, width, height, text, settings);
    }

    public static ItemType getSettings(SizedGrid grid) {
        return grid.settings;
    }
}
