/**
 * The slider of an options row: pressing or dragging along it sets its option (0 to 1) from where
 * the mouse is.
 */
public class IconButton extends BaseButton {

    private final ButtonStyle style;
    private float value;
    private boolean dragging;

    public IconButton(int id, int x, int y, ButtonStyle style) {
        super(id, x, y, 150, 20, "");
        this.style = style;
        GameOptions options = GameClient.getInstance().options;
        this.value = options.getSliderValue(style);
        this.displayString = options.measure(style);
    }

    /** The option this slider sets. */
    public ButtonStyle getTile() {
        return this.style;
    }

    public ButtonStyle getKind() {
        return this.getTile();
    }

    private void slideTo(int mouseX) {
        GameOptions options = GameClient.getInstance().options;
        // The knob is 8 wide, so the track is width - 8 = 142. mouseX = x + 4 gives 0 and x + 146
        // gives 1; anything beyond is clamped.
        this.value = Math.max(0.0F, Math.min(1.0F, (mouseX - (this.x + 4)) / (float) (this.width - 8)));
        options.setSliderValue(this.style, this.value);
        this.displayString = options.measure(this.style);
    }

    @Override
    public void drawButton(GameClient client, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        if (this.dragging) {
            slideTo(mouseX);
        }
        String label = this.displayString;
        // The label is blanked while the base button draws, so it is drawn once, over the knob.
        this.displayString = "";
        super.drawButton(client, mouseX, mouseY);
        this.displayString = label;
        // The knob's left edge runs from x to x + 142.
        int knob = this.x + (int) (this.value * (this.width - 8));
        drawRect(knob, this.y, knob + 8, this.y + this.height, 0xFFC6C6C6);
        drawCenteredString(client.fontRenderer, label, this.x + this.width / 2, this.y + (this.height - 8) / 2, 0xE0E0E0);
    }

    @Override
    public boolean isHovered(GameClient client, int mouseX, int mouseY) {
        if (!super.isHovered(client, mouseX, mouseY)) {
            return false;
        }
        // A true hover test also sets the value and starts a drag. GuiScreen asks only on a left
        // press.
        slideTo(mouseX);
        this.dragging = true;
        return true;
    }

    @Override
    public void moveTo(int x, int y) {
        // GuiScreen sends the release here to end the drag; the position is ignored.
        this.dragging = false;
    }
}
