/**
 * Item for a block whose metadata selects a subtype, with an optional name per index appended to
 * the description.
 */
public class NamedIndexFormatter extends BlockItem {

    private final BlockState2 owner;
    private String[] names;

    public NamedIndexFormatter(BlockState2 owner, boolean show) {
        super(owner);
        final String[] strings = World2.getStrings();
        this.owner = owner;
        // With show false the constructor returns before setMaxDamage and setHasSubtypes, so
        // neither is called.
        if(strings == null) {
            if(!show) {
                return;
            }
            setMaxDamage(0);
        }
        setHasSubtypes(true);
    }

    @Override
    public int remapIndex(ItemStack item, int index) {
        // Ignores index and round-trips the stack's metadata through the owner's state, returning
        // whatever meta the owner gives back for that state.
        return owner.getMetaFromState(owner.getStateFromMeta(item.getMetadata()));
    }

    @Override
    public int getRawIndex(int index) {
        return index;
    }

    public NamedIndexFormatter setNames(String[] names) {
        this.names = names;
        return this;
    }

    @Override
    public String describe(ItemStack item) {
        final String[] strings = World2.getStrings();
        int i;
        if (strings == null && this.names != null
                && (i = item.getMetadata()) >= 0)
            try {
                // Example: names {"red","blue"} with metadata 1 gives the base text plus ".blue";
                // metadata 2 or a negative value falls through to the base text.
                if (i < this.names.length) {
                    return super.describe(item) + "." + this.names[i];
                }
            } catch (WrappedException wrappedException) {
                throw wrapException(wrappedException);
            }
        return super.describe(item);
    }

    private static WrappedException wrapException(WrappedException wrappedException) {
        return wrappedException;
    }
}
