/**
 * The button base of the GUI: a labelled box at x, y that a screen draws each frame and asks on a
 * mouse press. Its callers also call it ButtonBase, AbstractWidget, Button and Widget.
 */
public class BaseButton extends Surface {

    public static final ResourceLocation BUTTON_TEXTURES = new ResourceLocation("textures/gui/widgets.png");
    public static final ResourceLocation buttonTextures = BUTTON_TEXTURES;

    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    /** Whether the mouse was over the button when it was last drawn. */
    public boolean hovered;

    public BaseButton(int id, int x, int y, String text) {
        // The default size is 200 x 20.
        this(id, x, y, 200, 20, text);
    }

    public BaseButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    /** Draws the button; subclasses draw themselves by overriding this or drawButton. */
    public void render(GameClient client, int mouseX, int mouseY) {
        drawButton(client, mouseX, mouseY);
    }

    /** A framed box, lighter under the mouse and greyed when disabled, with the label centred. */
    public void drawButton(GameClient client, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        // Updated only while the button is visible and drawn, so it can be stale after hiding.
        this.hovered = isOver(mouseX, mouseY);
        // Disabled wins over hovered.
        int fill = !this.enabled ? 0xFF2C2C2C : this.hovered ? 0xFF7C88C0 : 0xFF6F6F6F;
        // A 1-pixel black border, then the fill inside it, then a 1-pixel translucent white line
        // along the inner top edge.
        drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF000000);
        drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, fill);
        drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + 2, 0x40FFFFFF);
        int textColor = !this.enabled ? 0xA0A0A0 : this.hovered ? 0xFFFFA0 : 0xE0E0E0;
        // Centres an 8-pixel-high line: a 20-high button puts the text at y + 6.
        drawCenteredString(client.fontRenderer, this.displayString, this.x + this.width / 2, this.y + (this.height - 8) / 2, textColor);
    }

    private boolean isOver(int mouseX, int mouseY) {
        // Left and top edges are inside, right and bottom are not: x + width is already out.
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    /** A press at mouseX, mouseY: true if it hits the enabled, visible button. */
    public boolean isHovered(GameClient client, int mouseX, int mouseY) {
        return this.enabled && this.visible && isOver(mouseX, mouseY);
    }

    /** The mouse button went up at x, y; a plain button does nothing with it. */
    public void moveTo(int x, int y) {
    }
}
