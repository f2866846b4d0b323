/**
 * The block-state property and value the mushroom reads off the block below it: the dirt's variant and
 * its podzol kind, on which a mushroom stays in any light.
 */
public final class Properties {
    /**
     * TYPE is the dirt's own variant property, and Kind.SOLID is its podzol value.
     */
    public static final EnumSetBase TYPE = DirtBlock.VARIANT;

    private Properties() {
    }

    public static final class Kind {
        public static final DirtBlock.DirtType SOLID = DirtBlock.DirtType.PODZOL;

        private Kind() {
        }
    }
}
