/**
 * Runs compute once, on the first get, and returns that stored result afterward, even null. The
 * flag is set before compute runs, so if compute throws, later calls return null without retrying.
 */
public abstract class LazyValue {

    private boolean initialized;
    private Object value;

    public LazyValue() {
        super();
        initialized = false;
    }

    public abstract Object compute();

    public Object get() {
        String[] strings = World2.strings();
        try {
            if(strings != null) {
                return this;
            }
            if(!initialized) {
                initialized = true;
                value = compute();
            }
            return value;
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }
}
