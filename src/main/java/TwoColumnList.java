/**
 * A scrolling list for a TwoColumnScreen, spanning y 80 to 40 pixels above the screen bottom, with
 * rows one font height plus a pixel tall. Each row shows the left and right entries at the same
 * index. Clicks and refresh do nothing, and no row is ever selected.
 */
public class TwoColumnList extends ScrollList {

    public final TwoColumnScreen outer;

    public TwoColumnList(TwoColumnScreen screen) {
        super(screen.client, screen.width, screen.height, 80, screen.height - 40, screen.textRenderer.fontHeight + 1);
        this.outer = screen;
    }

    @Override
    public int getSlotCount() {
        return TwoColumnScreen.getLeftEntries(outer).size();
    }

    @Override
    public void onSlotClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {

    }

    @Override
    public boolean isSlotSelected(int slot) {
        return false;
    }

    @Override
    public void refreshSlots() {

    }

    @Override
    public void drawSlot(int slot, int x, int y, int mouseX, int mouseY, int tickDelta) {
        // The row count comes from the left list only, so the right list needs at least as many
        // entries or get(slot) throws.
        this.outer.textRenderer.drawString(TwoColumnScreen.getLeftEntries(outer).get(slot), 10, y, 16777215);
        this.outer.textRenderer.drawString(TwoColumnScreen.getRightEntries(outer).get(slot), 230, y, 16777215);
    }

    @Override
    public int getScrollbarX() {
        return this.width - 10;
    }
}
