import org.lwjgl.input.Keyboard;

/**
 * The editor of a sign the player placed: typed text goes into its four lines (Up, Down and Enter
 * move between them); Escape closes it, and the sign can't be edited again.
 */
public class SignEditScreen extends GuiScreen {

    private final TileEntitySign sign;
    private int line;

    public SignEditScreen(TileEntitySign sign) {
        this.sign = sign;
    }

    @Override
    public void keyTyped(char character, int key) {
        // The current line's text is read before any move, for the backspace and typing cases.
        String text = this.sign.signText[this.line];
        if (key == Keyboard.KEY_UP) {
            this.line = (this.line + 3) % 4;
        } else if (key == Keyboard.KEY_DOWN || key == Keyboard.KEY_RETURN || key == Keyboard.KEY_NUMPADENTER) {
            this.line = (this.line + 1) % 4;
        } else if (key == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) {
                this.sign.signText[this.line] = text.substring(0, text.length() - 1);
            }
        } else if (character >= ' ' && character != 127 && text.length() < 15) {
            this.sign.signText[this.line] = text + character;
        } else {
            // Every other key, such as Escape, goes to the base screen.
            super.keyTyped(character, key);
        }
    }

    @Override
    public void onClose() {
        // Once closed, the sign can't be edited again.
        this.sign.setEditable(false);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawCenteredString(this.textRenderer, Localization.translate("sign.edit"), this.width / 2, 40, 0xFFFFFF);
        for (int i = 0; i < 4; ++i) {
            // The line being edited is framed as "> text <".
            String text = i == this.line ? "> " + this.sign.signText[i] + " <" : this.sign.signText[i];
            drawCenteredString(this.textRenderer, text, this.width / 2, 70 + i * 10, 0xFFFFFF);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
