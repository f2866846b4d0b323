/*
 * Callbacks through which a container reports entity, slot, progress and inventory changes; the
 * default methods route an inventory's values through onProgressChanged.
 */
import java.util.List;

public interface EventListener {
    void onEntitiesAdded(Container2 container, List list);

    void onSlotChanged(Container2 container, int i, ItemStack stack);

    void onProgressChanged(Container2 container, int id, int progress);

    void onInventoryChanged(Container2 container, Inventory inventory);

    /** Sends every numbered value of the inventory (a furnace's progress) to the listener. */
    default void sendAllWindowProperties(Container2 container, Inventory inventory) {
        for (int i = 0; i < inventory.getSlotCount(); ++i) {
            this.onProgressChanged(container, i, inventory.getStackCount(i));
        }
    }

    /**
     * Sends only the per-index values; onSlotChanged is not called here.
     */
    default void sendAllContents(Container2 container, Inventory inventory) {
        this.sendAllWindowProperties(container, inventory);
    }
}
