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
        return new ListEntry[][] {CommandRegistry.typeSort, CommandRegistry.extraSort, CommandRegistry.idSort};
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
