/**
 * A block state as the world generators name it; every {@link DataContainer} is one.
 */
public interface BlockData {

    /** The block the state is of. */
    BlockState2 getStorage();

    Comparable get(Describable key);

    DataContainer with(Describable key, Comparable value);

    /**
     * This is only another name for getStorage.
     */
    default BlockState2 getBlock() {
        return this.getStorage();
    }
}
