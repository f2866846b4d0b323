/**
 * Where each look of the toggle button sits in the widget texture: a row for the unselected looks
 * and one below for the selected ones, normal, hovered and disabled side by side.
 */
public enum ToggleWidget$Icon {
    /**
     * Each look sits 20 pixels right of the one before it, and the selected row sits 20 pixels
     * below.
     */
    NORMAL(0, 146),
    HOVERED(20, 146),
    DISABLED(40, 146),
    SELECTED(0, 166),
    SELECTED_HOVERED(20, 166),
    SELECTED_DISABLED(40, 166);

    private final int textureX;
    private final int textureY;

    ToggleWidget$Icon(int textureX, int textureY) {
        this.textureX = textureX;
        this.textureY = textureY;
    }

    public int getTextureX() {
        return this.textureX;
    }

    public int getTextureY() {
        return this.textureY;
    }
}
