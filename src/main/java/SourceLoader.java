/**
 * Subclasses build sources directly through createSource. loadSource instead instantiates a named
 * class through its no-argument constructor and casts it to PcmSource. It loads the class through
 * the given loader, or through Class.forName when there is no loader and World2.lookup() returns
 * null. Any failure reaches the caller unwrapped.
 */
public abstract class SourceLoader {

    public abstract PcmSource createSource();

    public PcmSource loadSource(ClassLoader loader, String name) {
        try {
            String[] flags = World2.lookup();

            Class type = null;
            if (flags != null || loader != null) {
                type = loader.loadClass(name);
            }
            if (flags == null) {
                if (loader == null) {
                    type = Class.forName(name);
                }
            }

            return (PcmSource) type.newInstance();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
