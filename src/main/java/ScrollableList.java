/**
 * A scrolling list whose rows are entries that draw themselves and take the mouse themselves. Its
 * subclasses name the row count getItemCount, getEntryCount or getSize, and the row width getWidth,
 * getListWidth or getRowWidth: each name falls through to the next.
 */
public abstract class ScrollableList extends ScrollList {

    /** A row: drawQuad draws it, isVisible takes a press, fillRect a release, plot marks it hidden. */
    public interface Entry extends PixelCanvas {

        /** A row that takes no press. */
        @Override
        default boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
            return false;
        }

        @Override
        default void plot(int index, int x, int y) {
        }

        @Override
        default void fillRect(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        }
    }

    public ScrollableList(GameClient client, int width, int height, int top, int bottom, int slotHeight) {
        super(client, width, height, top, bottom, slotHeight);
    }

    public abstract Entry getEntry(int index);

    public int getItemCount() {
        return getEntryCount();
    }

    public int getEntryCount() {
        return getSize();
    }

    public int getSize() {
        return 0;
    }

    @Override
    public int getSlotCount() {
        return getItemCount();
    }

    @Override
    public int getRowWidth() {
        return getWidth();
    }

    public int getWidth() {
        return getListWidth();
    }

    public int getListWidth() {
        return 220;
    }

    @Override
    public void drawSlot(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        getEntry(slot).drawQuad(slot, x, y, getRowWidth(), slotHeight, mouseX, mouseY, getSlotAt(mouseX, mouseY) == slot);
    }

    @Override
    protected void onSlotHidden(int slot, int x, int y) {
        getEntry(slot).plot(slot, x, y);
    }

    /** A press goes to the row under the mouse, with the point relative to the row. */
    @Override
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int slot = getSlotAt(mouseX, mouseY);
        if (slot < 0) {
            return false;
        }
        int x = this.left + this.width / 2 - getRowWidth() / 2 + 2;
        int y = this.top + getTopPadding() + this.headerPadding - (int) this.amountScrolled + slot * this.slotHeight;
        if (getEntry(slot).isVisible(slot, mouseX, mouseY, mouseButton, mouseX - x, mouseY - y)) {
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /** Every row hears a release. */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        for (int slot = 0; slot < getSlotCount(); ++slot) {
            getEntry(slot).fillRect(slot, mouseX, mouseY, mouseButton, 0, 0);
        }
    }
}
