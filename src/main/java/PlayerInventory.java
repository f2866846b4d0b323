/**
 * A player's 36 main slots (the first nine are the hotbar) and four armour slots, with the selected
 * hotbar slot and the stack held on the mouse cursor.
 */
public class PlayerInventory implements Inventory {

    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public final Player2 player;
    private ItemStack itemStack;

    public PlayerInventory(Player2 player) {
        this.player = player;
    }

    @Override
    public int getSize() {
        // There are 40 slots: 0 to 35 are main and 36 to 39 are armour.
        return this.mainInventory.length + this.armorInventory.length;
    }

    @Override
    public ItemStack getStack(int slot) {
        // A slot below 0 or above 39 indexes outside the arrays.
        return slot < this.mainInventory.length ? this.mainInventory[slot]
                : this.armorInventory[slot - this.mainInventory.length];
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        if (slot < this.mainInventory.length) {
            this.mainInventory[slot] = stack;
        } else {
            this.armorInventory[slot - this.mainInventory.length] = stack;
        }
    }

    @Override
    public String getName() {
        return "container.inventory";
    }

    public ItemStack getCurrentItem() {
        // A selection outside the hotbar (0 to 8) gives null instead of failing.
        return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public void setItemStack(ItemStack stack) {
        this.itemStack = stack;
    }

    /** Whether a stack of the same item and damage is held anywhere. */
    public boolean contains(ItemStack stack) {
        for (ItemStack held : this.mainInventory) {
            if (held != null && held.isItemEqual(stack)) {
                return true;
            }
        }
        for (ItemStack held : this.armorInventory) {
            if (held != null && held.isItemEqual(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the stack into the main slots, topping up stacks of the same item first, then the first
     * empty slot. True when all of it went in; what did not fit stays in the stack.
     */
    public boolean addItemStackToInventory(ItemStack stack) {
        // A null or empty stack counts as not added.
        if (stack == null || stack.stackSize == 0) {
            return false;
        }
        for (ItemStack held : this.mainInventory) {
            // A stack is topped up only while it is below both the item's limit and the
            // inventory's limit.
            if (held != null && held.isStackable() && held.isItemEqual(stack)
                    && held.stackSize < Math.min(held.getMaxStackSize(), this.getMaxCountPerStack())) {
                int moved = Math.min(stack.stackSize, held.getMaxStackSize() - held.stackSize);
                held.stackSize += moved;
                stack.stackSize -= moved;
                // This returns as soon as the whole stack has gone in, leaving later slots
                // untouched.
                if (stack.stackSize == 0) {
                    return true;
                }
            }
        }
        for (int i = 0; i < this.mainInventory.length; ++i) {
            if (this.mainInventory[i] == null) {
                // A copy goes into the slot and the caller's stack is set to 0, so the caller sees
                // nothing left.
                this.mainInventory[i] = stack.copy();
                stack.stackSize = 0;
                return true;
            }
        }
        // When every slot is full, the remainder stays in the caller's stack.
        return false;
    }

    public boolean addItemStack(ItemStack stack) {
        return this.addItemStackToInventory(stack);
    }
}
