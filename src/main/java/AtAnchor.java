/**
 * The menu's last slot: closes the menu.
 */
public class AtAnchor implements ChunkEventListener {

    /** The marker is ignored. */
    public AtAnchor(Object marker) {
    }

    @Override
    public void apply(Navigator navigator) {
        // Choosing this slot closes the menu.
        navigator.release();
    }

    @Override
    public ValueNode createValue() {
        return new LiteralText(Localization.translate("spectatorMenu.close"));
    }

    @Override
    public void onLightUpdate(float brightness, int alpha) {
        // The icon at 128, 0 of the sheet, drawn with the given brightness and alpha.
        OffsetAnchor.drawIcon(128, 0, brightness, alpha);
    }

    @Override
    public boolean isReady() {
        // Always selectable.
        return true;
    }
}
