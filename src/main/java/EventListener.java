import java.util.List;

public interface EventListener {
    void onEntitiesAdded(Container2 container, List list);

    void onSlotChanged(Container2 container, int i, ItemStack stack);

    void onProgressChanged(Container2 container, int id, int progress);

    void onInventoryChanged(Container2 container, Inventory inventory);
}
