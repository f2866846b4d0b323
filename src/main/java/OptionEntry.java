/**
 * A row of the controls list: the action's name, a button showing its key (press it, then a key or
 * mouse button, to rebind; red when another action has the same key) and a button that puts the
 * default key back.
 */
public class OptionEntry implements ScrollableList.Entry {

    private final OptionListWidget owner;
    private final RegistryEntry2 entry;
    private final String name;
    private final BaseButton keyButton = new BaseButton(0, 0, 0, 75, 18, "");
    private final BaseButton resetButton = new BaseButton(0, 0, 0, 50, 18, Localization.translate("controls.reset"));

    public OptionEntry(OptionListWidget owner, RegistryEntry2 entry) {
        this.owner = owner;
        this.entry = entry;
        this.name = Localization.translate(entry.getName());
    }

    private ScreenDimensions screen() {
        // Null when the current screen is not a ScreenDimensions. Then no key shows as waiting,
        // and a press on the key button does nothing.
        return this.owner.client.currentScreen instanceof ScreenDimensions ? (ScreenDimensions) this.owner.client.currentScreen : null;
    }

    @Override
    public void drawQuad(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        TextRenderer font = this.owner.client.fontRenderer;
        font.drawWithShadow(this.name, x, y + slotHeight / 2 - 4, 0xFFFFFF);
        boolean waiting = this.screen() != null && this.screen().selected == this.entry;
        boolean clash = false;
        for (RegistryEntry2 other : this.owner.client.options.entries) {
            // An action never clashes with itself, and two actions that both have key id 0 never
            // count as a clash.
            clash |= other != this.entry && other.getId() == this.entry.getId() && this.entry.getId() != 0;
        }
        String key = GameOptions.getKeyName(this.entry.getId());
        this.keyButton.x = x + 105;
        this.keyButton.y = y;
        // Waiting takes precedence over a clash: "> key <" while waiting for a new key, "!key!"
        // when another action shares the key.
        this.keyButton.displayString = waiting ? "> " + key + " <" : clash ? "!" + key + "!" : key;
        this.keyButton.render(this.owner.client, mouseX, mouseY);
        this.resetButton.x = x + 185;
        this.resetButton.y = y;
        // Reset is enabled only while the key differs from its default.
        this.resetButton.enabled = this.entry.getId() != this.entry.getInitialId();
        this.resetButton.render(this.owner.client, mouseX, mouseY);
    }

    /** A press on the key button waits for the new key; one on the reset button puts the default back. */
    @Override
    public boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        // Selecting an action for rebinding needs the current screen to be a ScreenDimensions.
        if (this.keyButton.isHovered(this.owner.client, mouseX, mouseY) && this.screen() != null) {
            this.screen().selected = this.entry;
            return true;
        }
        if (this.resetButton.isHovered(this.owner.client, mouseX, mouseY)) {
            // Puts back the action's initial key id.
            this.owner.client.options.setKey(this.entry, this.entry.getInitialId());
            return true;
        }
        return false;
    }

    @Override
    public void plot(int index, int x, int y) {
    }

    @Override
    public void fillRect(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        this.keyButton.moveTo(mouseX, mouseY);
        this.resetButton.moveTo(mouseX, mouseY);
    }
}
