import java.util.ArrayList;
import java.util.List;

/**
 * The chat on the HUD: the received lines, newest first (at most 100), drawn above the hotbar. With
 * the chat line closed only lines of the last ten seconds show, fading out; open, the last twenty.
 */
public class ChatGui extends Surface {

    private final GameClient client;
    private final List<String> lines = new ArrayList<>();
    private final List<Integer> lineTicks = new ArrayList<>();
    private final List<String> sentMessages = new ArrayList<>();
    private int ticks;

    public ChatGui(GameClient client) {
        this.client = client;
    }

    public void printChatMessage(ValueNode message) {
        // The newest line goes at index 0. lineTicks stays parallel, so index i in both lists is
        // the same line.
        this.lines.add(0, message.getLabel());
        this.lineTicks.add(0, this.ticks);
        // When a line goes past 100, the oldest, at index 100, is dropped from both lists
        // together.
        if (this.lines.size() > 100) {
            this.lines.remove(100);
            this.lineTicks.remove(100);
        }
    }

    /**
     * Sends a line the player typed: it is remembered and shown after the player's name; while
     * connected to a server, it goes to the server, which sends it back to every player.
     */
    public void sendChatMessage(String message) {
        this.sentMessages.add(message);
        // While connected, nothing is printed locally; the line shows only when the server sends
        // it back.
        if (this.client.playHandler != null && this.client.playHandler.getConnection().isChannelOpen()) {
            this.client.playHandler.sendChatMessage(message);
            return;
        }
        // When not connected, the line shows at once under the account's name.
        printChatMessage(new LiteralText("<" + this.client.config.authConfig.account.username + "> " + message));
    }

    public List<String> getLines() {
        return this.lines;
    }

    public List<String> getSentMessages() {
        return this.sentMessages;
    }

    public void tick() {
        ++this.ticks;
    }

    /** Draws the lines upwards from y. */
    public void render(int y, boolean open) {
        // An option of 0 still gives 0.1, and 1 gives 1.0.
        float opacity = this.client.options.chatOpacity * 0.9F + 0.1F;
        for (int i = 0; i < this.lines.size() && i < (open ? 20 : 10); ++i) {
            int age = this.ticks - this.lineTicks.get(i);
            // Closed, a line is at full strength until age 180 ticks, then fades to zero at 200.
            // For example, age 190 gives 0.5.
            double fade = open ? 1.0D : Math.max(0.0D, Math.min(1.0D, (200 - age) / 20.0D));
            int alpha = (int) (255 * fade * opacity);
            // Lines at alpha 3 or below are skipped entirely.
            if (alpha > 3) {
                // Each line is 9 pixels tall. Line i sits (i + 1) * 9 above y.
                int lineY = y - (i + 1) * 9;
                // The background takes half the text's alpha, in the top byte of the colour.
                drawRect(2, lineY, 322, lineY + 9, (alpha / 2) << 24);
                this.client.fontRenderer.drawWithShadow(this.lines.get(i), 4, lineY + 1, 0xFFFFFF);
            }
        }
    }
}
