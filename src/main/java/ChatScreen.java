import org.lwjgl.input.Keyboard;

/**
 * The chat line, opened with the chat key: typed text goes into the chat on Enter, unless it is
 * empty; Escape closes it unsent.
 */
public class ChatScreen extends GuiScreen {

    private final StringBuilder input = new StringBuilder();
    private int ticks;

    @Override
    public void drawBackground() {
    }

    @Override
    public void keyTyped(char character, int key) {
        // Enter always closes the line; sendMessage drops empty text.
        if (key == Keyboard.KEY_RETURN || key == Keyboard.KEY_NUMPADENTER) {
            sendMessage(this.input.toString());
            close();
        } else if (key == Keyboard.KEY_BACK) {
            if (this.input.length() > 0) {
                this.input.setLength(this.input.length() - 1);
            }
        } else if (character >= ' ' && character != 127 && this.input.length() < 100) {
            this.input.append(character);
        } else {
            // Other keys, Escape among them, go to the base screen.
            super.keyTyped(character, key);
        }
    }

    /** Sends the line, trimmed; an empty line is not sent. */
    public void sendMessage(String text) {
        String message = text.trim();
        if (!message.isEmpty()) {
            this.client.ingameGui.getChatGui().sendChatMessage(message);
        }
    }

    @Override
    public void tick() {
        ++this.ticks;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, 0x80000000);
        // The cursor is shown for 6 ticks, then hidden for 6.
        String cursor = this.ticks / 6 % 2 == 0 ? "_" : "";
        drawString(this.textRenderer, this.input + cursor, 4, this.height - 12, 0xE0E0E0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
