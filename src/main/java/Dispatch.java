/**
 * Reflective dispatch used by FieldAccessor: field reads and writes under the short names it calls.
 */
public class Dispatch extends FieldValues {
    public static Object get(Object instance, FieldAccessor accessor) {
        return getValue(instance, accessor);
    }

    public static void set(Object instance, FieldAccessor accessor, Object value) {
        setValue(instance, accessor, value);
    }
}
