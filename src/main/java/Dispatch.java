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

    /**
     * The block-state filter of an outside mod's hook that chunk sections consult when a block is
     * set; no such mod is part of this program, so it has no class and matches nothing.
     */
    public static final BlockFilter2 filter = new BlockFilter2(null);

    /** The method that hook would call on a matched state; never found. */
    public static final java.lang.reflect.Method handler = null;

    /** Calls the method on the target with the arguments; a method that was never found gives null. */
    public static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Call of " + method + " failed", e);
        }
    }

    /** An outside mod's class that sorts the cutout layers itself; never found. */
    public static final BlockFilter2 ALPHA_SORT = new BlockFilter2(null);

    /** Hooks of an outside mod around chunk compiles and vertex arrays; never found. */
    public static final Toggle LISTENER_EVENT = new Toggle(null);
    public static final Toggle RENDER_HOOK = new Toggle(null);
    public static final Toggle LAYER_FLAG = new Toggle(null);
    public static final Toggle EXTRA_FLAG = new Toggle(null);
    public static final Toggle fixedHook = new Toggle(null);
    public static final Toggle shaderHook = new Toggle(null);

    public static Object invoke(Object target, Toggle hook, Object[] args) {
        return invoke(target, hook.getMethod(), args);
    }

    /** Posts an event to the mod's listeners (its static hook). */
    public static void fire(Toggle event, Object[] args) {
        invoke(null, event, args);
    }

    public static void post(Toggle hook, Object[] args) {
        invoke(null, hook, args);
    }

    /** Asks the hook about the target; true only when it answers true. */
    public static boolean checkFlag(Object target, Toggle hook, Object[] args) {
        return Boolean.TRUE.equals(invoke(target, hook, args));
    }
}
