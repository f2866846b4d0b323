/**
 * A fixed 20 by 20 button with an empty label that keeps an on/off state separate from its enabled
 * flag. When World2 returns no flags, drawButton returns early if the widget is hidden. Otherwise
 * it binds the button texture, resets the colour to white and tests hover against a rectangle that
 * includes its left and top edges but not its right and bottom edges. The icon then depends on
 * active, enabled and hovered, with disabled taking precedence over hover. With flags present,
 * drawing always uses NORMAL.
 */
public class ToggleWidget extends BaseButton {
    private boolean active = false;

    public ToggleWidget(int id, int x, int y) {
        super(id, x, y, 20, 20, "");
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void drawButton(GameClient minecraft, int mouseX, int mouseY) {
        String[] flags = World2.getFlags();
        boolean hovered = false;
        if (flags == null) {
            if (!this.visible) {
                return;
            }

            minecraft.getTextureManager().bindTexture(BaseButton.BUTTON_TEXTURES);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + width
                    && mouseY < this.y + height;
        }

        ToggleWidget$Icon style;
        if (flags != null) {
            style = ToggleWidget$Icon.NORMAL;
        } else if (this.active) {
            if (!this.enabled) {
                style = ToggleWidget$Icon.SELECTED_DISABLED;
            } else if (hovered) {
                style = ToggleWidget$Icon.SELECTED_HOVERED;
            } else {
                style = ToggleWidget$Icon.SELECTED;
            }
        } else if (!this.enabled) {
            style = ToggleWidget$Icon.DISABLED;
        } else if (hovered) {
            style = ToggleWidget$Icon.HOVERED;
        } else {
            style = ToggleWidget$Icon.NORMAL;
        }

        this.drawTexturedModalRect(this.x, this.y, style.getTextureX(), style.getTextureY(), width, height);
    }
}
