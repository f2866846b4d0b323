/**
 * Block-state properties shared by several blocks: a block's powered flag, the anvil's wear.
 */
public final class BlockStateProperties {
    public static final BooleanProperty POWERED = BooleanProperty.create("powered");
    /** How worn the anvil is (0-2). */
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 2);

    private BlockStateProperties() {
    }
}
