import java.lang.reflect.Method;

/**
 * Whether a block keeps a tile entity: its kind makes one ({@code createNewTileEntity}).
 */
public class BlockEntityCheck {
    /**
     * ClassValue keeps one answer per block class, so the reflection runs once for each class.
     */
    private static final ClassValue<Boolean> MAKES_TILE = new ClassValue<Boolean>() {
        @Override
        protected Boolean computeValue(Class<?> type) {
            // getDeclaredMethods skips inherited methods, so each superclass is searched. A match
            // counts by name alone, with any parameters.
            for (Class<?> kind = type; kind != null; kind = kind.getSuperclass()) {
                for (Method method : kind.getDeclaredMethods()) {
                    if (method.getName().equals("createNewTileEntity")) {
                        return true;
                    }
                }
            }
            return false;
        }
    };

    public static boolean isReady(DataContainer state) {
        return MAKES_TILE.get(state.getStorage().getClass());
    }
}
