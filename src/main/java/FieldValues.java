import java.util.Objects;

/**
 * Reads and writes the field behind a FieldAccessor; a missing field or a failed access reads as
 * null and writes nothing (the failure is logged).
 */
public class FieldValues {
    public static Object getValue(Object instance, FieldAccessor accessor) {
        try {
            // A missing field and a failure both read as null, so null can't tell them from a
            // stored null.
            return accessor.exists() ? accessor.resolveField().get(instance) : null;
        } catch (IllegalAccessException | IllegalArgumentException | NullPointerException e) {
            // A null instance for an instance field throws NullPointerException, caught here too.
            LoggerFacade.logError("Could not read " + accessor.resolveField(), e);
            return null;
        }
    }

    public static boolean hasValue(Object instance, FieldAccessor accessor, Object value) {
        // A missing field matches a null value.
        return Objects.equals(getValue(instance, accessor), value);
    }

    public static void setValue(Object instance, FieldAccessor accessor, Object value) {
        try {
            if (accessor.exists()) {
                accessor.resolveField().set(instance, value);
            }
        } catch (IllegalAccessException | IllegalArgumentException | NullPointerException e) {
            LoggerFacade.logError("Could not write " + accessor.resolveField(), e);
        }
    }
}
