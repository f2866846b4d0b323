/**
 * An inventory that can be locked and opened as a container: whether a lock is set, the lock (the
 * name a key must carry), the name of its container kind, and the container it makes for a player.
 */
public interface Storage extends Inventory {
    boolean isFull();

    /**
     * Sets the lock; a key must carry its name to open the container.
     */
    void setAlignment(SlotValue lock);

    SlotValue getAlignment();

    String getName2();

    Container2 createContainer(PlayerInventory inventory, Player2 player);
}
