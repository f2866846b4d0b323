import java.util.Comparator;

/**
 * The statistics screen's block list: like the item list, with a column each for how often the
 * block was crafted, used and mined.
 */
public class AltItemSorter extends ItemSorter {

    public AltItemSorter(ItemBrowserScreen screen) {
        super(screen);
    }

    @Override
    protected ListEntry[][] columns() {
        // The same order as titles(): crafted, used, mined.
        return new ListEntry[][] {CommandRegistry.typeSort, CommandRegistry.extraSort, CommandRegistry.idSort};
    }

    /** Only blocks, the items with a mined statistic, have a row here. */
    @Override
    protected boolean isShown(TypedRegistration stat) {
        // An item with no mined entry is dropped before the base filter is asked.
        return CommandRegistry.idSort[BlockType2.indexOf(stat.getType())] != null && super.isShown(stat);
    }

    @Override
    protected String[] titles() {
        return new String[] {"stat.craftItem.column", "stat.useItem.column", "stat.mineBlock.column"};
    }

    @Override
    protected Comparator comparator() {
        return new AltItemComparator(this, this.screen);
    }
}
