/**
 * The crafting grid: width by height slots that tell their container when their contents change, so
 * it can update the crafting result.
 */
public class InventoryCrafting implements Inventory {

    private final ItemStack[] stacks;
    private final int width;
    private final Container2 container;

    public InventoryCrafting(Container2 container, int width, int height) {
        this.stacks = new ItemStack[width * height];
        this.width = width;
        this.container = container;
    }

    @Override
    public int getSize() {
        return this.stacks.length;
    }

    @Override
    public ItemStack getStack(int slot) {
        return slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
    }

    /** The stack at a column and row of the grid, or null outside it. */
    public ItemStack getStackInRowAndColumn(int column, int row) {
        // The slot is column plus row times width: at width 3, column 2 row 1 is slot 5. A row
        // outside the grid lands outside the array, and getStack gives null.
        return column >= 0 && column < this.width ? this.getStack(column + row * this.width) : null;
    }

    public ItemStack getStackAt(int column, int row) {
        return this.getStackInRowAndColumn(column, row);
    }

    public int size() {
        return this.getSize();
    }

    public ItemStack get(int slot) {
        return this.getStack(slot);
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        // The slot must lie within the grid; every set makes the container recompute.
        this.stacks[slot] = stack;
        this.container.onCraftMatrixChanged(this);
    }

    /** A slot's stack changed in place: the container recomputes the result. */
    @Override
    public void clear() {
        this.container.onCraftMatrixChanged(this);
    }

    @Override
    public String getName() {
        return "container.crafting";
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        // Worked back from the slots: 9 slots at width 3 give height 3.
        return this.stacks.length / this.width;
    }
}
