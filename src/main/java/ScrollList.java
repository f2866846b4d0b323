import org.lwjgl.opengl.GL11;

/**
 * The base of the scrolling lists: rows of one height between top and bottom, scrolled by the
 * mouse wheel or the scrollbar within 0 and the height the rows need beyond the view (a list whose
 * rows fit its area does not scroll). Subclasses give the row count and draw each row; the layout
 * reads the row width, top padding, scrollbar x, content height and frame bottom through the hooks
 * rowWidth(), topPadding(), scrollbarX(), contentHeight() and frameBottom().
 */
public abstract class ScrollList {

    protected final GameClient client;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int left;
    public int right;
    public final int slotHeight;
    protected float amountScrolled;
    /** Whether the row under the mouse (or the selected one) gets a box. */
    protected boolean showSelectionBox = true;
    /** Whether the scrollbar is held: the list follows the mouse until the button is let go. */
    protected boolean scrolling;
    protected boolean hasHeader;
    protected int headerPadding;
    protected int mouseX;
    protected int mouseY;
    private int lastClicked = -1;
    private long lastClickTime;

    public ScrollList(GameClient client, int width, int height, int top, int bottom, int slotHeight) {
        this.client = client;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    public abstract int getSlotCount();

    /** A row was clicked; rows do nothing with it unless a subclass says. */
    public void onSlotClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
    }

    public boolean isSlotSelected(int slot) {
        return false;
    }

    /** Runs before the rows are drawn. */
    public void refreshSlots() {
    }

    public abstract void drawSlot(int slot, int x, int y, int slotHeight, int mouseX, int mouseY);

    public void setSelectable(boolean selectable) {
        this.showSelectionBox = selectable;
    }

    public void setHeader(boolean hasHeader, int headerPadding) {
        this.hasHeader = hasHeader;
        this.headerPadding = hasHeader ? headerPadding : 0;
    }

    protected void drawHeader(int x, int y, Tessellator tessellator) {
    }

    /** The height all rows (and the header) need. */
    public int getContentHeight() {
        return getSlotCount() * this.slotHeight + this.headerPadding;
    }

    /** The width of a row. */
    public int getRowWidth() {
        return 220;
    }

    /** The space above the first row. */
    public int getTopPadding() {
        return 4;
    }

    public int getScrollbarX() {
        // The bar sits 4 right of the rows but at least 6 inside the right edge, so the 6-wide bar
        // fits: left 0, width 320, row 220 gives min(274, 314) = 274.
        return Math.min(this.left + this.width / 2 + getRowWidth() / 2 + 4, this.right - 6);
    }

    public int getMaxScroll() {
        // Example: 10 rows of 20 plus padding 4 in a view of 150 gives 204 - 146 = 58. When
        // everything fits, the result is 0 and the list does not scroll.
        return Math.max(0, contentHeight() + topPadding() - (this.bottom - this.top - 4));
    }

    protected int rowWidth() {
        return getRowWidth();
    }

    protected int topPadding() {
        return getTopPadding();
    }

    protected int scrollbarX() {
        return getScrollbarX();
    }

    protected int contentHeight() {
        return getContentHeight();
    }

    /** The lower edge of the band drawn under the list. */
    protected int frameBottom() {
        return this.height;
    }

    public float getAmountScrolled() {
        return this.amountScrolled;
    }

    /** Scrolls by the amount, kept within 0 and the maximum. */
    public void scrollBy(int amount) {
        // With a maximum of 0, every scroll ends at 0.
        this.amountScrolled = Math.max(0.0F, Math.min(getMaxScroll(), this.amountScrolled + amount));
    }

    protected int rowLeft() {
        return this.left + this.width / 2 - rowWidth() / 2 + 2;
    }

    protected int rowTop(int slot) {
        return this.top + topPadding() + this.headerPadding - (int) this.amountScrolled + slot * this.slotHeight;
    }

    /** The row at the point, or -1. */
    public int getSlotAt(int x, int y) {
        int relY = y - rowTop(0);
        // Points above the first row give -1, not slot 0, because integer division rounds toward
        // zero.
        int slot = relY < 0 ? -1 : relY / this.slotHeight;
        // The box starts 2 left of the rows to take in the selection box's border. The y test
        // includes the bottom edge.
        boolean inside = x >= rowLeft() - 2 && x < rowLeft() + rowWidth() && y >= this.top && y <= this.bottom;
        return inside && slot < getSlotCount() ? slot : -1;
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        if (this.scrolling) {
            scrollToBar(mouseY);
        }
        // Clamps the scroll again in case rows or the size changed since the last frame.
        scrollBy(0);
        refreshSlots();
        Surface.drawRect(this.left, this.top, this.right, this.bottom, 0x80000000);
        int x = rowLeft();
        if (this.hasHeader) {
            drawHeader(x, this.top + 4 - (int) this.amountScrolled, Tessellator.getInstance());
        }
        for (int slot = 0; slot < getSlotCount(); ++slot) {
            int y = rowTop(slot);
            // A row is hidden only when it lies wholly outside the view; partly visible rows are
            // drawn, and the bands drawn after them cover the overflow.
            if (y + this.slotHeight < this.top || y > this.bottom) {
                onSlotHidden(slot, x, y);
                continue;
            }
            if (this.showSelectionBox && isSlotSelected(slot)) {
                Surface.drawRect(x - 2, y - 2, x + rowWidth() - 2, y + this.slotHeight - 2, 0xFF808080);
                Surface.drawRect(x - 1, y - 1, x + rowWidth() - 3, y + this.slotHeight - 3, 0xFF000000);
            }
            // Rows get 4 less than the slot height, which leaves a gap between rows.
            drawSlot(slot, x, y, this.slotHeight - 4, mouseX, mouseY);
        }
        // These bands must come after the rows so they hide the parts of rows that scroll past the
        // top or bottom.
        Surface.drawRect(this.left, 0, this.right, this.top, 0xFF202020);
        Surface.drawRect(this.left, this.bottom, this.right, frameBottom(), 0xFF202020);
        int maxScroll = getMaxScroll();
        if (maxScroll > 0) {
            int bar = barHeight();
            // Maps the scroll onto the free track: scroll 29 of 58, view 150, bar 37 gives 29 *
            // 113 / 58 = 56 below top.
            int barTop = (int) this.amountScrolled * (this.bottom - this.top - bar) / maxScroll + this.top;
            int barX = scrollbarX();
            Surface.drawRect(barX, this.top, barX + 6, this.bottom, 0xFF000000);
            Surface.drawRect(barX, barTop, barX + 6, barTop + bar, 0xFFC0C0C0);
        }
        // Resets the colour so the rows' drawing does not tint what is drawn next.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** A row scrolled out of the view. */
    protected void onSlotHidden(int slot, int x, int y) {
    }

    private int barHeight() {
        int view = this.bottom - this.top;
        // The bar is sized view² / content and kept between 32 and view - 8: view 150, content 600
        // gives 37. If view - 8 is below 32, the bar is still 32.
        return Math.max(32, Math.min(view - 8, view * view / Math.max(1, contentHeight())));
    }

    /** Scrolls so that the scrollbar's middle is at y. */
    private void scrollToBar(int y) {
        // Kept at least 1 so a bar that fills the view does not divide by zero.
        int track = Math.max(1, this.bottom - this.top - barHeight());
        // Resetting first makes scrollBy set an absolute position, still clamped, instead of
        // adding to the old one.
        this.amountScrolled = 0.0F;
        scrollBy((y - this.top - barHeight() / 2) * getMaxScroll() / track);
    }

    /**
     * A press at the point: on the scrollbar it takes hold of it; else a row under it is clicked
     * (twice within 250 ms is a double click).
     */
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Only the left button grabs the bar, and only when the list can scroll; otherwise the
        // press falls through to the rows.
        if (mouseButton == 0 && getMaxScroll() > 0 && mouseX >= scrollbarX() && mouseX < scrollbarX() + 6
                && mouseY >= this.top && mouseY < this.bottom) {
            this.scrolling = true;
            scrollToBar(mouseY);
            return true;
        }
        int slot = getSlotAt(mouseX, mouseY);
        if (slot < 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        // A double click needs the same row twice within 250 ms; a click on another row starts
        // over.
        boolean doubleClick = slot == this.lastClicked && now - this.lastClickTime < 250L;
        this.lastClicked = slot;
        this.lastClickTime = now;
        onSlotClicked(slot, doubleClick, mouseX, mouseY);
        return true;
    }

    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        this.scrolling = false;
    }
}
