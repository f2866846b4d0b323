import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The statistics: all of them by key; the general ones (which the list calls items and the general
 * statistic commands); and, per item index, the counts of each item broken (nameSort), crafted
 * (typeSort), used (extraSort) and of each block mined (idSort), which the statistics screen's
 * columns show and sort by.
 */
public class CommandRegistry {

    /**
     * Every statistic registered here under its key, as the file's own comments describe.
     */
    public static final Map<String, ListEntry> byKey = new HashMap<>();
    public static final List commands = new ArrayList();
    /**
     * The same list object as commands, not a copy, so whatever is added under one name shows
     * under the other.
     */
    public static final List items = commands;
    /**
     * Indexed by BlockType2.indexOf; an item whose index is 32000 or more makes init throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final ListEntry[] nameSort = new ListEntry[32000];
    public static final ListEntry[] typeSort = new ListEntry[32000];
    public static final ListEntry[] extraSort = new ListEntry[32000];
    public static final ListEntry[] idSort = new ListEntry[32000];
    /** The use counts under the name the items use. */
    public static final ListEntry[] itemUseStats = extraSort;
    /**
     * messages, entries and useStats are the same array as extraSort, so a write through any of
     * these names is seen through all of them.
     */
    public static final ListEntry[] messages = extraSort;
    public static final ListEntry[] entries = extraSort;
    public static final ListEntry[] useStats = extraSort;
    /** The mining statistic of each block, by block index (the same statistics as idSort). */
    public static final ListEntry[] BLOCK_HARVEST_STATS = new ListEntry[4096];
    /** The crafting statistic of every item, one row each in the item and block lists. */
    public static final List<TypedRegistration> craftStats = new ArrayList<>();
    /** Game ticks played. */
    public static ListEntry playTime;
    /** Trades made with a trader. */
    public static ListEntry tradeStat;
    /** Uses of a crafting table. */
    public static ListEntry BLOCK_USE;
    /** Uses of a beacon. */
    public static ListEntry BEACON_INTERACTION;

    /** Creates the statistics of every registered item; runs once, after the items are registered. */
    public static void init() {
        // The four general statistics are created and registered before any item statistic.
        playTime = new RegisteredCommand("stat.playTicks", new LiteralText(Localization.translate("stat.playTicks"))).register();
        BLOCK_USE = new RegisteredCommand("stat.craftingTableInteraction", new LiteralText(Localization.translate("stat.craftingTableInteraction"))).register();
        BEACON_INTERACTION = new RegisteredCommand("stat.beaconInteraction", new LiteralText(Localization.translate("stat.beaconInteraction"))).register();
        tradeStat = new RegisteredCommand("stat.tradedWithVillager", new LiteralText(Localization.translate("stat.tradedWithVillager"))).register();
        for (Object object : BlockType2.REGISTRY) {
            BlockType2 item = (BlockType2) object;
            int index = BlockType2.indexOf(item);
            // The registry key's colon becomes a dot, so a key "a:b" gives the statistic key
            // "stat.craftItem.a.b".
            String name = String.valueOf(BlockType2.REGISTRY.getKeyOf(item)).replace(':', '.');
            String shown = Localization.translate(item.getUnlocalizedName() + ".name");
            TypedRegistration crafted = create("stat.craftItem.", name, "stat.craftItem", shown, item);
            typeSort[index] = crafted;
            craftStats.add(crafted);
            extraSort[index] = create("stat.useItem.", name, "stat.useItem", shown, item);
            // Only damageable items get a break statistic; for the others nameSort keeps null at
            // their index, so readers must check for null.
            if (item.isDamageable()) {
                nameSort[index] = create("stat.breakItem.", name, "stat.breakItem", shown, item);
            }
            if (item instanceof BlockItem) {
                idSort[index] = create("stat.mineBlock.", name, "stat.mineBlock", shown, item);
                // The block's index must be below 4096, and this entry is the same object as the
                // idSort one.
                BLOCK_HARVEST_STATS[BlockState2.indexOf(((BlockItem) item).getBlock())] = idSort[index];
            }
        }
    }

    private static TypedRegistration create(String prefix, String name, String textKey, String shown, BlockType2 item) {
        // The shown name is passed as the argument of the translated text, and the statistic
        // registers itself before it is returned.
        TypedRegistration stat = new TypedRegistration(prefix, name, new LiteralText(Localization.translate(textKey, shown)), item);
        stat.register();
        return stat;
    }
}
