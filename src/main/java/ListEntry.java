import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A statistic: its key, the name it is shown under and how its count is written (a NameLookup:
 * whole numbers, or tenths); registering puts it into CommandRegistry's table. The statistics
 * files also call it BlockPos.
 */
public class ListEntry {

    /**
     * Locale.US fixes the grouping to commas whatever the system locale is.
     */
    private static final NumberFormat INTEGER_FORMAT = NumberFormat.getIntegerInstance(Locale.US);
    /**
     * Always two decimals, for example 12.5 gives "12.50" and 0.25 gives "0.25".
     */
    private static final DecimalFormat TENTH_FORMAT = new DecimalFormat("########0.00");
    public static final NameLookup SIMPLE = new BlockPos$1();
    public static final NameLookup TENTHS = new BlockPos$4();

    private final String key;
    private final ValueNode name;
    private final NameLookup format;

    public ListEntry(String key, ValueNode name, NameLookup format) {
        this.key = key;
        this.name = name;
        this.format = format;
    }

    /**
     * Counts written as whole numbers.
     */
    public ListEntry(String key, ValueNode name) {
        this(key, name, SIMPLE);
    }

    public static NumberFormat integerFormat() {
        return INTEGER_FORMAT;
    }

    public static DecimalFormat tenthFormat() {
        return TENTH_FORMAT;
    }

    public String getRegistryKey() {
        return this.key;
    }

    /** The name it is shown under. */
    public ValueNode getItem() {
        return this.name;
    }

    /** The count as the statistic writes it. */
    public String formatSortKey(int value) {
        return this.format.getName(value);
    }

    /** Whether it is an achievement ({@link SignalNode}). */
    public boolean isSource() {
        return false;
    }

    /** Adds it to the table of all statistics, and its key to the score criteria; a key can be registered once. */
    public ListEntry register() {
        // A duplicate key throws before the table changes, so the first registration stays.
        if (CommandRegistry.byKey.containsKey(this.key)) {
            throw new IllegalStateException("Duplicate statistic " + this.key);
        }
        CommandRegistry.byKey.put(this.key, this);
        // Made only for its constructor's effect; the object is not kept.
        new ContainerViewAdapter(this);
        return this;
    }
}
