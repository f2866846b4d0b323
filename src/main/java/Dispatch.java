/**
 * Reflective dispatch used by FieldAccessor: field reads and writes under the short names it calls.
 */
public class Dispatch extends FieldValues {
    /**
     * The vertex-format list of an outside renderer that keeps its own copy of the formats; no such
     * renderer is part of this program, so the field is never found.
     */
    public static final FieldAccessor sharedTable = new FieldAccessor(new BlockFilter2(null), Buffer.class);

    public static Object getValue(FieldAccessor accessor) {
        return getValue(null, accessor);
    }

    public static Object get(Object instance, FieldAccessor accessor) {
        return getValue(instance, accessor);
    }

    public static void set(Object instance, FieldAccessor accessor, Object value) {
        setValue(instance, accessor, value);
    }
}
