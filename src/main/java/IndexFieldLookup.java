import java.lang.reflect.Field;

/**
 * Finds the index-th field of a given type declared by a class; null when there is none.
 */
public class IndexFieldLookup implements FieldProvider {
    private final BlockFilter2 owner;
    private final Class type;
    private final int index;

    public IndexFieldLookup(BlockFilter2 owner, Class type, int index) {
        this.owner = owner;
        this.type = type;
        this.index = index;
    }

    @Override
    public Field getField() {
        // A disabled owner gives null without searching; otherwise the search runs again on every
        // call, with nothing cached.
        return this.owner.isEnabled() ? FieldSearcher.findFieldOfTypeAt(this.owner.getTargetClass(), this.type, this.index) : null;
    }
}
