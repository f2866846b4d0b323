import org.lwjgl.input.Keyboard;

/**
 * The controls screen: the key bindings listed by category; after a binding's key button is pressed
 * the next key (Escape clears it) or mouse button becomes its key, saved to options.txt at once.
 */
public class ScreenDimensions extends GuiScreen {

    /** The binding waiting for its new key, or null. */
    public RegistryEntry2 selected;

    @Override
    public void initGui() {
        this.list = new OptionListWidget(this, this.client);
        addDoneButton();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // While a binding waits, the next press goes to it and not to the buttons underneath.
        if (this.selected != null) {
            // Mouse buttons are stored as negative codes: button 0 becomes -100 and button 1
            // becomes -99, so they stay apart from key codes.
            this.client.options.setKey(this.selected, mouseButton - 100);
            this.selected = null;
        } else {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void keyTyped(char character, int key) {
        if (this.selected != null) {
            // Escape stores 0 and so leaves the binding without a key; it does not close the
            // screen.
            this.client.options.setKey(this.selected, key == Keyboard.KEY_ESCAPE ? 0 : key);
            this.selected = null;
        } else {
            super.keyTyped(character, key);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(this.textRenderer, Localization.translate("controls.title"), this.width / 2, 8, 0xFFFFFF);
    }
}
