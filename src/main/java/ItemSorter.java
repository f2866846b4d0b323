import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The statistics screen's item list: a row for each item with a count, and a column each for how
 * often it broke, was crafted and was used. A press on a column title sorts by that column, most
 * first; a second press, least first; a third goes back to the item order.
 */
public class ItemSorter extends ScrollList {

    public final ItemBrowserScreen screen;
    /** The column sorted by, or -1. */
    public int sortMode = -1;
    /** -1 for most first, 1 for least first, 0 unsorted. */
    public int direction;
    protected final List<TypedRegistration> rows = new ArrayList<>();

    public ItemSorter(ItemBrowserScreen screen) {
        super(screen.client, screen.width, screen.height, 32, screen.height - 64, 12);
        this.screen = screen;
        setSelectable(false);
        setHeader(true, 12);
        // Rows are picked once, here; an item whose counts become positive later only shows up in
        // a new list.
        for (TypedRegistration stat : CommandRegistry.craftStats) {
            if (isShown(stat)) {
                this.rows.add(stat);
            }
        }
    }

    /** The tables of the columns. */
    protected ListEntry[][] columns() {
        // Column i of these tables is drawn under titles()[i] in both drawHeader and drawSlot, so
        // the two arrays must keep the same order and length.
        return new ListEntry[][] {CommandRegistry.nameSort, CommandRegistry.typeSort, CommandRegistry.extraSort};
    }

    protected String[] titles() {
        return new String[] {"stat.breakItem.column", "stat.craftItem.column", "stat.useItem.column"};
    }

    protected Comparator comparator() {
        return new ItemComparator(this, this.screen);
    }

    /** Whether the stat's item has a count in any column. */
    protected boolean isShown(TypedRegistration stat) {
        // One index serves all three tables; an entry is null where the item has no stat of that
        // kind.
        int index = BlockType2.indexOf(stat.getType());
        for (ListEntry[] column : columns()) {
            if (column[index] != null && ItemBrowserScreen.getKeyProvider(this.screen).getSortKey(column[index]) > 0) {
                return true;
            }
        }
        return false;
    }

    public List<TypedRegistration> getRows() {
        return this.rows;
    }

    /** Sorts by the column, as a press on its title does. */
    public void sortBy(int column) {
        // Pressing column 0 three times gives (0, -1), then (0, 1), then (-1, 0); pressing any
        // other column always starts again at most first.
        if (column != this.sortMode) {
            this.sortMode = column;
            this.direction = -1;
        } else if (this.direction == -1) {
            this.direction = 1;
        } else {
            this.sortMode = -1;
            this.direction = 0;
        }
        // Sorts the rows in place; List.sort is stable, so rows with equal keys keep their
        // previous relative order.
        this.rows.sort(comparator());
    }

    @Override
    public int getSlotCount() {
        return this.rows.size();
    }

    @Override
    public int getRowWidth() {
        return 280;
    }

    @Override
    public void refreshSlots() {
        this.screen.updateItems();
    }

    @Override
    protected void drawHeader(int x, int y, Tessellator tessellator) {
        String[] titles = titles();
        for (int i = 0; i < titles.length; ++i) {
            // The arrow marks the sorted column only: " v" when most first (direction -1), " ^"
            // when least first.
            String title = Localization.translate(titles[i]) + (this.sortMode != i ? "" : this.direction < 0 ? " v" : " ^");
            // Titles are right-aligned so that column i ends at x + 165 + 40 * i; column 2 ends at
            // x + 245.
            this.screen.drawString(this.screen.textRenderer, title, x + 165 + i * 40 - this.screen.textRenderer.getStringWidth(title), y, 0xFFFF80);
        }
    }

    @Override
    public void drawSlot(int slot, int x, int y, int slotHeight, int mouseX, int mouseY) {
        TypedRegistration stat = this.rows.get(slot);
        int index = BlockType2.indexOf(stat.getType());
        TextRenderer font = this.screen.textRenderer;
        this.screen.drawString(font, Localization.translate(stat.getType().getUnlocalizedName() + ".name"), x + 2, y + 1, 0xFFFFFF);
        ListEntry[][] columns = columns();
        for (int i = 0; i < columns.length; ++i) {
            ListEntry entry = columns[i][index];
            String value = entry == null ? "-" : entry.formatSortKey(ItemBrowserScreen.getKeyProvider(this.screen).getSortKey(entry));
            this.screen.drawString(font, value, x + 165 + i * 40 - font.getStringWidth(value), y + 1, 0xFFFFFF);
        }
    }

    /** A press on the title row sorts by the column under it. */
    @Override
    public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // The header scrolls with the list, so its top moves up by the scrolled amount.
        int headerTop = this.top + getTopPadding() - (int) this.amountScrolled;
        int x = this.left + this.width / 2 - getRowWidth() / 2 + 2;
        // Matches the header layout: three 40-pixel columns from x + 125 to x + 245, each ending
        // where drawHeader right-aligns its title.
        if (mouseY >= headerTop && mouseY < headerTop + this.headerPadding && mouseX >= x + 125 && mouseX < x + 165 + 40 * 2) {
            // For example, mouseX = x + 170 gives (170 - 125) / 40 = 1, the crafted column.
            sortBy((mouseX - x - 125) / 40);
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, mouseButton);
    }
}
