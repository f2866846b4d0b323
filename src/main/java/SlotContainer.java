/**
 * The trading screen's own slots: two for what the player pays and one for what the selected offer
 * gives; the offer is looked up again whenever the paid stacks change.
 */
public class SlotContainer implements Inventory {

    private final Player2 player;
    private final NetworkHandler trader;
    /**
     * Slots 0 and 1 hold what is paid; slot 2 holds the output.
     */
    private final ItemStack[] stacks = new ItemStack[3];
    private BlockPair currentRecipe;
    private int selected;

    public SlotContainer(Player2 player, NetworkHandler trader) {
        this.player = player;
        this.trader = trader;
    }

    @Override
    public int getSize() {
        return this.stacks.length;
    }

    @Override
    public ItemStack getStack(int slot) {
        return this.stacks[slot];
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.stacks[slot] = stack;
        // The caller's stack object is trimmed in place to the limit.
        if (stack != null && stack.stackSize > this.getMaxCountPerStack()) {
            stack.stackSize = this.getMaxCountPerStack();
        }
        // Setting the output must not look the offer up again, or clear would overwrite slot 2.
        if (slot != 2) {
            this.clear();
        }
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        this.setStack(slot, stack);
    }

    public ItemStack takeStack(int slot) {
        return this.removeStack(slot);
    }

    /** Taking from the output takes all of it; taking a paid stack changes the offer. */
    @Override
    public ItemStack splitStack(int slot, int amount) {
        ItemStack stack = this.stacks[slot];
        if (stack == null) {
            return null;
        }
        // The output is always taken whole, whatever the amount. Emptying a slot goes through
        // setStack, which refreshes the offer.
        if (slot == 2 || stack.stackSize <= amount) {
            this.setStack(slot, null);
            return stack;
        }
        // Only slots 0 and 1 get here, so the offer depends on the smaller stack.
        ItemStack taken = stack.splitStack(amount);
        this.clear();
        return taken;
    }

    /** The paid stacks changed: finds the offer they buy (in either order) and shows what it gives. */
    @Override
    public void clear() {
        this.currentRecipe = null;
        ItemStack first = this.stacks[0];
        ItemStack second = this.stacks[1];
        // A lone stack in slot 1 moves up, so it still finds offers.
        if (first == null) {
            first = second;
            second = null;
        }
        FeatureList offers = first == null ? null : this.trader.trackEntity(this.trader.getProfile());
        if (offers != null) {
            this.currentRecipe = offers.findOffer(first, second, this.selected);
            // If no offer matches the stacks as placed, they are tried swapped.
            if (this.currentRecipe == null && second != null) {
                this.currentRecipe = offers.findOffer(second, first, this.selected);
            }
        }
        // The output is emptied whenever no offer matches.
        this.stacks[2] = this.currentRecipe == null ? null : this.currentRecipe.getResult().copy();
    }

    /** An inventory this one owns changed: the offer is looked up again. */
    public void onInventoryChanged(Inventory inventory) {
        this.clear();
    }

    public BlockPair getCurrentRecipe() {
        return this.currentRecipe;
    }

    /** Selects the offer the player picked on the screen. */
    public void select(int index) {
        this.selected = index;
        this.clear();
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        // Only the trader's current profile player may use it, compared by identity.
        return this.trader.getProfile() == player;
    }

    @Override
    public String getName() {
        return "mob.villager";
    }
}
