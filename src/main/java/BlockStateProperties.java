/**
 * Block-state properties shared by several blocks: a block's powered flag, the anvil's wear, and a
 * chest's type (an ignored chest is one that mobs seeking chests pass by).
 */
public final class BlockStateProperties {
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    /** How worn the anvil is (0-2). */
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 2);
    /**
     * Every ChestType value is allowed, so a new constant becomes a valid state without touching
     * this list.
     */
    public static final EnumSetBase<ChestType> CHEST_TYPE = new EnumSetBase<>("type", ChestType.class,
            java.util.Arrays.asList(ChestType.values()));

    public enum ChestType {
        NORMAL, IGNORED
    }

    private BlockStateProperties() {
    }
}
