/**
 * Draws a fixed 22x22 slot button. It shows a background tile from the currently bound texture and
 * then an 18x18 icon from its own texture region. render picks the background column from the
 * disabled, selected and hovered states, and the selected flag is set from outside through
 * setSelected.
 */
public class SlotWidget extends BaseButton {
    private final ResourceLocation texture;
    private final int textureU;
    private final int textureV;
    private boolean selected;

    public SlotWidget(int x, int y, int zOffset, ResourceLocation texture, int textureU, int textureV) {
        super(x, y, zOffset, 22, 22, "");
        this.texture = texture;
        this.textureU = textureU;
        this.textureV = textureV;
    }

    @Override
    public void render(GameClient context, int mouseX, int mouseY) {
        if (visible) {
            context.getTextureManager().bindTexture(GameVersion.getBoundTexture());
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            // Hover is recomputed on each frame, and the right and bottom edges are exclusive: a
            // slot at x=10 covers mouse x from 10 to 31.
            this.hovered = mouseX >= this.x && mouseY >= this.y
                    && mouseX < this.x + this.width && mouseY < this.y + this.height;
            // Background columns sit one width apart in the sheet: 0 normal, 22 selected, 44
            // disabled, 66 hovered; disabled overrides selected, which overrides hovered.
            int u = 0;
            int v = 0xDB;
            // Background variant: disabled, selected or hovered
            if (!enabled) {
                u += this.width * 2;
            } else if (selected) {
                u += this.width * 1;
            } else if (hovered) {
                u += this.width * 3;
            }
            drawTexturedRect(this.x, this.y, u, v, this.width, this.height);
            // Only rebind when the icon lives in another texture
            boolean boundTexture = GameVersion.getBoundTexture().equals(texture);
            if (!boundTexture) {
                context.getTextureManager().bindTexture(texture);
            }
            // The 2-pixel inset centres the 18x18 icon inside the 22x22 frame, leaving 2 pixels on
            // each side.
            drawTexturedRect(this.x + 2, this.y + 2, textureU, textureV, 18, 18);
        }
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
