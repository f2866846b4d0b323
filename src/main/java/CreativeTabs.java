/**
 * A tab of the creative inventory: its index and label, and the item its icon shows. The twelve tabs
 * are the subclasses {@code CreativeTabs$1} to {@code CreativeTabs$12}, created here in index order.
 */
public abstract class CreativeTabs {

    /**
     * The tab constructors fill this array. It is declared before the tabs so it exists when they
     * are created.
     */
    public static final CreativeTabs[] creativeTabArray = new CreativeTabs[12];

    /**
     * Each index must be 0 to 11 to fit the array.
     */
    public static final CreativeTabs BUILDING_BLOCKS = new CreativeTabs$1(0, "buildingBlocks");
    public static final CreativeTabs DECORATIONS = new CreativeTabs$2(1, "decorations");
    public static final CreativeTabs REDSTONE = new CreativeTabs$3(2, "redstone");
    public static final CreativeTabs transportation = new CreativeTabs$4(3, "transportation");
    public static final CreativeTabs MISC = new CreativeTabs$5(4, "misc");
    public static final CreativeTabs SEARCH = new CreativeTabs$6(5, "search").setBackgroundImageName("item_search.png");
    public static final CreativeTabs FOOD = new CreativeTabs$7(6, "food");
    public static final CreativeTabs TOOLS = new CreativeTabs$8(7, "tools");
    public static final CreativeTabs COMBAT = new CreativeTabs$9(8, "combat");
    public static final CreativeTabs BREWING = new CreativeTabs$10(9, "brewing");
    public static final CreativeTabs MATERIALS = new CreativeTabs$11(10, "materials");
    public static final CreativeTabs INVENTORY = new CreativeTabs$12(11, "inventory").setBackgroundImageName("inventory.png");

    /** The same tabs under the names other callers use. */
    public static final CreativeTabs BLOCKS = BUILDING_BLOCKS;
    /**
     * All these names are the same object, so == holds between them.
     */
    public static final CreativeTabs blockTab = BUILDING_BLOCKS;
    public static final CreativeTabs blocksTab = BUILDING_BLOCKS;
    public static final CreativeTabs defaultTab = BUILDING_BLOCKS;
    public static final CreativeTabs mainTab = BUILDING_BLOCKS;
    public static final CreativeTabs GENERAL = BUILDING_BLOCKS;
    public static final CreativeTabs decorations = DECORATIONS;
    public static final CreativeTabs placementTab = DECORATIONS;
    public static final CreativeTabs misc = MISC;
    public static final CreativeTabs tabMisc = MISC;
    public static final CreativeTabs DEFAULT = MISC;
    public static final CreativeTabs itemTab = MISC;

    private final int index;
    private final String label;
    private String backgroundImageName = "items.png";
    private ItemStack iconStack;

    public CreativeTabs(int index, String label) {
        this.index = index;
        this.label = label;
        // A later tab with the same index takes over the earlier one's place.
        creativeTabArray[index] = this;
    }

    public int getTabIndex() {
        return this.index;
    }

    public String getTabLabel() {
        return this.label;
    }

    public String getTranslatedTabLabel() {
        // This returns the translation key, not translated text.
        return "itemGroup." + this.label;
    }

    public CreativeTabs setBackgroundImageName(String name) {
        this.backgroundImageName = name;
        return this;
    }

    public String getBackgroundImageName() {
        return this.backgroundImageName;
    }

    /** The item the tab's icon shows. */
    public abstract BlockType2 getIconItem();

    public int getIconMeta() {
        return 0;
    }

    public ItemStack getIconItemStack() {
        // The icon is built on first use and kept. Later changes to getIconItem or getIconMeta are
        // not seen.
        if (this.iconStack == null) {
            this.iconStack = new ItemStack(this.getIconItem(), 1, this.getIconMeta());
        }
        return this.iconStack;
    }

    /** The tab's column (0-5) in its row. */
    public int getTabColumn() {
        // For indices 0 to 11 the column is the index mod 6: index 7 is column 1.
        return this.index > 11 ? (this.index - 12) % 10 % 5 : this.index % 6;
    }

    public boolean isTabInFirstRow() {
        // Indices 0 to 5 are in the first row, 6 to 11 in the second.
        return this.index > 11 ? (this.index - 12) % 10 < 5 : this.index < 6;
    }
}
