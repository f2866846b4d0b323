/**
 * The one-slot inventory that holds what the crafting grid makes.
 */
public class InventoryCraftResult implements Inventory {

    private final ItemStack[] result = new ItemStack[1];

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public ItemStack getStack(int slot) {
        // The slot number is ignored: every slot reads the one stack.
        return this.result[0];
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.result[0] = stack;
    }

    /** Taking from the result takes the whole stack. */
    @Override
    public ItemStack splitStack(int slot, int amount) {
        // The amount is ignored.
        return this.removeStack(slot);
    }

    @Override
    public String getName() {
        return "Result";
    }
}
