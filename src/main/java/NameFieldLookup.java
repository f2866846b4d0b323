import java.lang.reflect.Field;

/**
 * Finds the field of a given name declared by a class; null when the class or field is missing.
 */
public class NameFieldLookup implements FieldProvider {
    private final BlockFilter2 owner;
    private final String name;

    public NameFieldLookup(BlockFilter2 owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public Field getField() {
        // A disabled owner gives null without reflection.
        if (!this.owner.isEnabled()) {
            return null;
        }
        try {
            // Finds only fields declared by this class itself, not inherited ones.
            return this.owner.getTargetClass().getDeclaredField(this.name);
        } catch (NoSuchFieldException e) {
            // A missing field is logged at debug level only, then gives null.
            LoggerFacade.logDebug("No field " + this.name + " in " + this.owner.getTargetClass().getName());
            return null;
        }
    }
}
