/**
 * A row of the pack list: the pack's icon, its name and description; a pack made for another
 * format than 1 is marked.
 */
public abstract class BaseEntry extends Surface implements ScrollableList.Entry {

    protected final GameClient context;

    public BaseEntry(GameClient context) {
        this.context = context;
    }

    /** Binds the pack's icon. */
    public abstract void refresh();

    /** The pack format. */
    public abstract int getSize();

    public abstract String getTitle();

    public abstract String getSubtitle();

    @Override
    public void drawQuad(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
        // Binds the icon before the 32 x 32 quad is drawn with it.
        refresh();
        // Resets the colour to white so an earlier tint does not colour the icon.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        drawModalRectWithCustomSizedTexture(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
        TextRenderer font = this.context.fontRenderer;
        // Text starts 2 pixels right of the icon: subtitle in white on top, title in grey under
        // it.
        font.drawWithShadow(getSubtitle(), x + 34, y + 1, 0xFFFFFF);
        font.drawWithShadow(getTitle(), x + 34, y + 12, 0x808080);
        // Any pack format other than 1 gets the red line.
        if (getSize() != 1) {
            font.drawWithShadow("Made for another format", x + 34, y + 23, 0xFF5555);
        }
    }
}
