/**
 * Single-item slot that accepts only the primary or secondary item; taking a non-empty primary
 * stack fires resultTaken on the holder before the base take handling runs.
 */
public class SolidAboveRule extends Slot {
    private final Player2 holder;

    public SolidAboveRule(Player2 holder, Inventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.holder = holder;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return isSolidAbove(stack);
    }

    @Override
    public int getSlotStackLimit() {
        return 1;
    }

    @Override
    public void onTakeItem(Player2 player, ItemStack stack) {
        if (stack.getItem() == Blocks2.primaryItem && stack.getCount() > 0) {
            this.holder.triggerEvent(Events.resultTaken);
        }
        super.onTakeItem(player, stack);
    }

    /**
     * Static check in which a null stack is rejected before getItem is called.
     */
    public static boolean isSolidAbove(ItemStack stack) {
        return stack != null && (stack.getItem() == Blocks2.primaryItem || stack.getItem() == Blocks2.secondaryItem);
    }
}
