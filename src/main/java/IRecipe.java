/**
 * A crafting recipe: whether a grid matches, what it makes and what the grid keeps after crafting.
 * Each member is spelled in several ways by the recipes; each spelling calls the next, so a recipe
 * overrides the one it names.
 */
public interface IRecipe {

    /**
     * Each chain ends in a default: no match, a null result, size 0 and null output. A recipe that
     * overrides nothing in a chain never matches. Callers enter at the top, so an override higher
     * in a chain hides any lower one.
     */
    default boolean matches(InventoryCrafting inventory, World2 world) {
        return this.canMerge(inventory, world);
    }

    default boolean canMerge(InventoryCrafting inventory, World2 world) {
        return this.matchesSequence(inventory, world);
    }

    default boolean matchesSequence(InventoryCrafting inventory, World2 world) {
        return this.matchesPattern(inventory, world);
    }

    default boolean matchesPattern(InventoryCrafting inventory, World2 world) {
        return false;
    }

    /** The stack made from the grid. */
    default ItemStack getCraftingResult(InventoryCrafting inventory) {
        return this.findMergeTarget(inventory);
    }

    default ItemStack findMergeTarget(InventoryCrafting inventory) {
        return this.extendWithRepeat(inventory);
    }

    default ItemStack extendWithRepeat(InventoryCrafting inventory) {
        return this.findFirstCell(inventory);
    }

    default ItemStack findFirstCell(InventoryCrafting inventory) {
        return null;
    }

    /** How many grid slots the recipe uses. */
    default int getRecipeSize() {
        return this.getPriority();
    }

    default int getPriority() {
        return this.getWeight();
    }

    default int getWeight() {
        return this.getCellCount();
    }

    default int getCellCount() {
        return 0;
    }

    /** The stack the recipe makes, or null where it depends on the grid. */
    default ItemStack getRecipeOutput() {
        return this.getDefault();
    }

    default ItemStack getDefault() {
        return this.getEpsilon();
    }

    default ItemStack getEpsilon() {
        return this.getEmptyCell();
    }

    default ItemStack getEmptyCell() {
        return null;
    }

    /** What each grid slot keeps after crafting (an emptied bucket), by slot. */
    default ItemStack[] getRemainingItems(InventoryCrafting inventory) {
        return this.collectFromItems(inventory);
    }

    default ItemStack[] collectFromItems(InventoryCrafting inventory) {
        return this.copyTerms(inventory);
    }

    default ItemStack[] copyTerms(InventoryCrafting inventory) {
        return this.copyCells(inventory);
    }

    default ItemStack[] copyCells(InventoryCrafting inventory) {
        // One entry per grid slot; a slot without a container item stays null.
        ItemStack[] remaining = new ItemStack[inventory.getSizeInventory()];
        for (int i = 0; i < remaining.length; ++i) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack != null && stack.getItem().hasContainerItem()) {
                // A fresh stack of the container item per slot, whatever the slot's stack size.
                remaining[i] = new ItemStack(stack.getItem().getContainerItem());
            }
        }
        return remaining;
    }
}
