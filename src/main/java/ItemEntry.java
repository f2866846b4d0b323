/**
 * Pairs an item with its index inside an item group.
 */
public class ItemEntry {
    /**
     * The index of the item.
     */
    public int index;
    /**
     * The tracked item.
     *
     @see Switchable
     */
    public Switchable item;
    /**
     * Only the owner is fixed. Index and item are public and can be reassigned.
     */
    public final ItemGroup owner;

    /**
     * Constructor.
     * @param owner ItemGroup to track
     * @param index the new identifying index
     * @param item the item to track
     */
    public ItemEntry(final ItemGroup owner, int index, Switchable item) {
        this.owner = owner;
        this.index = index;
        this.item = item;
    }
}
