/**
 * A scrolling list whose rows are entries that draw themselves and take the mouse themselves. Its
 * subclasses name the row count getItemCount, getEntryCount or getSize, and the row width getWidth
 * or getListWidth: each name falls through to the next. Their overrides of the other names give
 * these lists' layout: getTopPadding is the row width (OptionListWidget: 32 wider), getRowWidth the
 * scrollbar's x (OptionListWidget: 15 further right) and getContentHeight the lower edge of the band
 * under the list (SelectionList: 6 above the list's height); the rows' height is their count times
 * the row height, with the header, and they start 4 below the top.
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
    protected int rowWidth() {
        // The row width goes through getTopPadding, which in these lists holds the width taken
        // from getWidth.
        return getTopPadding();
    }

    @Override
    public int getTopPadding() {
        return getWidth();
    }

    @Override
    protected int topPadding() {
        // Fixed at 4, because getTopPadding is used for the row width here.
        return 4;
    }

    @Override
    protected int scrollbarX() {
        return getRowWidth();
    }

    @Override
    public int getRowWidth() {
        // This must call rowWidth(), not getRowWidth(); calling getRowWidth() would make this
        // method call itself without end.
        return Math.min(this.left + this.width / 2 + rowWidth() / 2 + 4, this.right - 6);
    }

    @Override
    protected int contentHeight() {
        // Computed here directly, because getContentHeight is used for the lower edge of the band.
        return getSlotCount() * this.slotHeight + this.headerPadding;
    }

    @Override
    protected int frameBottom() {
        return getContentHeight();
    }

    @Override
    public int getContentHeight() {
        return this.height;
    }

    public int getWidth() {
        return getListWidth();
    }

    public int getListWidth() {
        return 220;
    }

    @Override
    public void drawSlot(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        // The row is hovered only when the point also falls inside the list's box and view.
        getEntry(slot).drawQuad(slot, x, y, rowWidth(), slotHeight, mouseX, mouseY, getSlotAt(mouseX, mouseY) == slot);
    }

    @Override
    protected void onSlotHidden(int slot, int x, int y) {
        getEntry(slot).plot(slot, x, y);
    }

    /** A press goes to the row under the mouse, with the point relative to the row; else to the base (the scrollbar). */
    @Override
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int slot = getSlotAt(mouseX, mouseY);
        // A row that returns false lets the press reach the base class, which handles the
        // scrollbar and records the click.
        if (slot >= 0 && getEntry(slot).isVisible(slot, mouseX, mouseY, mouseButton, mouseX - rowLeft(), mouseY - rowTop(slot))) {
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /** The scrollbar and every row hear a release. */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        super.mouseReleased(mouseX, mouseY, mouseButton);
        for (int slot = 0; slot < getSlotCount(); ++slot) {
            // Every row gets the release, with relative coordinates of 0, whether or not it took
            // the press.
            getEntry(slot).fillRect(slot, mouseX, mouseY, mouseButton, 0, 0);
        }
    }
}
