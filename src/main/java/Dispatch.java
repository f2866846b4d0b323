/**
 * Reflective dispatch used by FieldAccessor: field reads and writes under the short names it calls.
 */
public class Dispatch extends FieldValues {
    /**
     * The vertex-format list of an outside renderer that keeps its own copy of the formats; no such
     * renderer is part of this program, so the field is never found.
     */
    public static final FieldAccessor sharedTable = new FieldAccessor(new BlockFilter2(null), Buffer.class);

    /**
     * A null instance reads a static field.
     */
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
        // Hooks built with no method land here, so a call on an absent mod yields null instead of
        // failing.
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // A found method that throws or can't be reached is wrapped unchecked, so callers
            // declare no checked exceptions.
            throw new IllegalStateException("Call of " + method + " failed", e);
        }
    }

    /** An outside mod's class that sorts the cutout layers itself; never found. */
    public static final BlockFilter2 ALPHA_SORT = new BlockFilter2(null);

    /** Hooks of an outside mod around chunk compiles and vertex arrays; never found. */
    public static final Hook LISTENER_EVENT = new Hook(null);
    public static final Hook RENDER_HOOK = new Hook(null);
    public static final Hook LAYER_FLAG = new Hook(null);
    public static final Hook EXTRA_FLAG = new Hook(null);
    public static final Hook fixedHook = new Hook(null);
    public static final Hook shaderHook = new Hook(null);

    public static Object invoke(Object target, Hook hook, Object[] args) {
        return invoke(target, hook.method, args);
    }

    /** Posts an event to the mod's listeners (its static hook). */
    public static void fire(Hook event, Object[] args) {
        // The target is null, so the hook's method must be static.
        invoke(null, event, args);
    }

    public static void post(Hook hook, Object[] args) {
        invoke(null, hook, args);
    }

    /** Asks the hook about the target; true only when it answers true. */
    public static boolean checkFlag(Object target, Hook hook, Object[] args) {
        // A null answer, as from an absent hook, counts as false.
        return Boolean.TRUE.equals(invoke(target, hook, args));
    }

    /** The water-colour method of an outside mod's biome hook; no such mod is part of this program. */
    public static final Hook baseColorMethod = new Hook(null);

    /** Calls the hook's method on the target for an int result. */
    public static int invokeInt(Object target, Hook hook, Object[] args) {
        // Callers must check isAvailable first: an absent method gives null, and unboxing null
        // throws NullPointerException.
        return (Integer) invoke(target, hook.method, args);
    }

    /** A method an outside mod may provide; available when it was found. */
    public static final class Hook {
        private final java.lang.reflect.Method method;

        public Hook(java.lang.reflect.Method method) {
            this.method = method;
        }

        public boolean isAvailable() {
            return this.method != null;
        }

        /** The name the chunk compile and the vertex upload ask. */
        public boolean isActive() {
            // Same answer as isAvailable: a hook is active exactly when its method was found.
            return this.isAvailable();
        }
    }
}
