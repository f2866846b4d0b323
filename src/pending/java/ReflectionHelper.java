/*
 * Static helpers that route calls through Dispatch's shared static fields. Most first check a
 * toggle or availability flag there and, when it is off, return early or fall back to a direct
 * method; when it is on, they pack their arguments into an Object array for one of Dispatch's
 * invoke methods.
 */
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class ReflectionHelper {

    public static void postMessage(ResourceLocation info, String message) {
        Toggle cache = Dispatch.postCache;
        // When the cache toggle is disabled, the message is not posted.
        if (!cache.isEnabled()) return;
        // The handler is resolved again from Dispatch.lookup on each call and is not cached here.
        Object handler = Dispatch.resolve(Dispatch.lookup, new Object[0]);

        Dispatch.invoke(handler, cache, new Object[]{info, message});
    }

    public static void notifyEvent(ResourceLocation event) {
        Toggle cache = Dispatch.notifyCache;
        if (!cache.isEnabled()) return;
        Object handler = Dispatch.resolve(Dispatch.lookup, new Object[0]);

        Dispatch.invoke(handler, cache, new Object[]{event});
    }

    public static void storeEntry(String key, Object value) {
        // A null map drops the entry without any error.
        Map table = (Map) Dispatch.read(Dispatch.mapField);

        if (table == null) {
            return;
        }
        table.put(key, value);
    }

    public static boolean tryDispatch(World3 level, float damage, int lossFlags) {
        if (!Dispatch.dispatchToggle.isEnabled()) {
            return false;
        }

        // damage and lossFlags are autoboxed into the argument array.
        return Dispatch.invokeStatic(Dispatch.dispatchToggle, new Object[]{level, damage, lossFlags});
    }

    public static InputStream openResourceStream(String name) {
        if (!Dispatch.resourceLoader.isAvailable()) return null;
        Object source = Dispatch.read(Dispatch.resourceLoader);
        if (source == null) return null;
        // Strips one leading slash, so "/a/b" is looked up as "a/b".
        if (name.startsWith("/")) name = name.substring(1);

        byte[] bytes = (byte[]) Dispatch.invoke(source, Dispatch.readMethod, new Object[]{name});
        if (bytes == null) return null;
        return new ByteArrayInputStream(bytes);
    }

	public static boolean isReady(DataContainer information) {
		BlockState2 blockState = information.getStorage();

		// With the toggle off, blockState.checkReady() alone decides the result.
		return Dispatch.readyToggle.isEnabled() ? Dispatch.invokeBoolean(blockState, Dispatch.readyToggle, new Object[]{information}) : blockState.checkReady();
	}

	public static boolean isAllowed(ItemStack stack) {
		return Dispatch.allowedToggle.isEnabled() ? Dispatch.invokeBoolean(stack.getOwner(), Dispatch.allowedToggle, new Object[]{stack}) : stack.isUsable();
	}

	public static boolean isSupported(Frame2 container, ItemStack stack) {
		// indexOf returns -1 when the stack is absent, so any found index counts as supported.
		return (container.indexOf(stack) != -1);
	}

}
