/**
 * Wraps CacheBase lookups so that a null result from super.apply is replaced by the default given
 * to the constructor, while non-null results are returned as they are.
 */
public class DefaultValueCache extends CacheBase {

    private final Object defaultValue;

    public DefaultValueCache(Object obj) {
        super();
        defaultValue = obj;
    }

    @Override
    public Object apply(Object obj) {
        String[] strings = World2.strings();
        try {
            Object obj1 = super.apply(obj);
            if(strings != null) {
                return obj1;
            }
            return obj1 != null?obj1:defaultValue;
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }
}
