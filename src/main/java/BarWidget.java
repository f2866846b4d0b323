/**
 * A button with no label, given 20 and 20 as its size, that draws one texture region while visible
 * and swaps to the region one height lower while the cursor is over it.
 */
public class BarWidget extends BaseButton {
    public BarWidget(int id, int posX, int posY) {
        super(id, posX, posY, 20, 20, "");
    }

    /**
     * Draws the button
     */
    @Override
    public void drawButton(GameClient client, int mouseX, int mouseY) {
        if (this.visible) {
            client.getTextureManager().bindTexture(buttonTextures);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            // Left and top edges count as inside, right and bottom edges do not.
            boolean hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            int textureY = 106;

            if (hovered) {
                // For a height of 20 the source row moves from 106 to 126.
                textureY += this.height;
            }

            this.drawTexturedRect(this.x, this.y, 0, textureY, this.width, this.height);
        }
    }
}
