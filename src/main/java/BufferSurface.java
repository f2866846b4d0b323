/**
 * A one-line text box of a paged widget list ({@link DrawablePair}): drawn at x and its row's level, it takes the
 * focus when a press lands on it and loses it when a press lands elsewhere.
 */
public class BufferSurface extends Surface {

    private final TextRenderer font;
    public int x;
    /** The top of the box: the row's y, set by the list before each draw. */
    public int level;
    public int width;
    public int height;
    public String text = "";
    private boolean focused;

    public BufferSurface(TextRenderer font, int x, int level, int width, int height) {
        this.font = font;
        this.x = x;
        this.level = level;
        this.width = width;
        this.height = height;
    }

    /** Draws the box: a grey frame (white when focused), black inside, the text at the left. */
    public void commit() {
        // The frame reaches one pixel past the box on every side; the black fill drawn next covers
        // all of it but that one-pixel border.
        drawRect(this.x - 1, this.level - 1, this.x + this.width + 1, this.level + this.height + 1, this.focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        drawRect(this.x, this.level, this.x + this.width, this.level + this.height, 0xFF000000);
        // Centres an 8-pixel-tall line of text: a height of 20 puts it at level + 6. The text
        // starts 4 pixels in from the left edge.
        drawString(this.font, this.text, this.x + 4, this.level + (this.height - 8) / 2, 0xE0E0E0);
    }

    /** A mouse press at x, y with the button: focuses the box when the press lands on it, else unfocuses it. */
    public void setup(int x, int y, int button) {
        // The right and bottom edges are exclusive. A press with any button changes the focus.
        this.focused = x >= this.x && x < this.x + this.width && y >= this.level && y < this.level + this.height;
    }

    /** Whether the box has the focus. */
    public boolean isReady() {
        return this.focused;
    }
}
