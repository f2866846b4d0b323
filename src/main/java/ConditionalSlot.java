/**
 * Accepts an item only if the base slot check passes, the shared condition object reports its
 * condition met, and Creature2.isAllowedBlock approves the item; the slot is enabled only while
 * that condition holds.
 */
public class ConditionalSlot extends Slot {

    public final InventoryContainer container3;
    public final Creature2 condition;

    public ConditionalSlot(InventoryContainer container, Inventory inventory, int index, int x, int y, Creature2 condition) {
        super(inventory, index, x, y);
        this.container3 = container;
        this.condition = condition;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return super.isItemValid(stack)
                && condition.isConditionMet()
                && Creature2.isAllowedBlock(stack.getItem());
    }

    @Override
    public boolean isEnabled() {
        return condition.isConditionMet();
    }
}
