/**
 * The creative tabs under the name a few block files use.
 */
public abstract class CreativeTabs2 extends CreativeTabs {

    /**
     * Package-private, so only classes in the same package can subclass it.
     */
    CreativeTabs2(int index, String label) {
        super(index, label);
    }
}
