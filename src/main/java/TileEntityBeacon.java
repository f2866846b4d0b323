/**
 * A beacon: one payment slot, the pyramid levels under it and an optional custom name.
 */
public class TileEntityBeacon extends BlockEntity implements InventoryHolder {

    protected final ItemStack[] stacks = new ItemStack[1];

    /** How many full pyramid levels (0-4) stand under the beacon. */
    private int levels;
    private String customName;

    /** Counts the full square layers of blocks under the beacon, up to four. */
    public void updateBeacon() {
        this.levels = 0;
        // Layer n is the square of side 2n+1 at n blocks below: 3x3 one down, 5x5 two down. The
        // count stops at the first air block, so a full 3x3 above a 5x5 with a gap gives 1.
        for (int level = 1; level <= 4; ++level) {
            int y = this.pos.getY() - level;
            for (int x = this.pos.getX() - level; x <= this.pos.getX() + level; ++x) {
                for (int z = this.pos.getZ() - level; z <= this.pos.getZ() + level; ++z) {
                    if (this.world.isAirBlock(new BlockPos2(x, y, z))) {
                        return;
                    }
                }
            }
            this.levels = level;
        }
    }

    public int getLevels() {
        return this.levels;
    }

    /** Takes the custom name from the display part of a stack tag, when it has one. */
    public void setName(Collidable tag) {
        // A null tag, or one without a display part, clears the name.
        JsonElement2 display = tag == null ? null : tag.get("display");
        JsonElement2 name = display instanceof Collidable ? ((Collidable) display).get("Name") : null;
        this.customName = name == null ? null : name.toString();
    }

    @Override
    public boolean isCustomNamed() {
        return this.customName != null;
    }

    @Override
    public int getMaxCountPerStack() {
        // One item per slot.
        return 1;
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
        // A stack over the limit is cut down in place, so the caller's stack changes too.
        if (stack != null && stack.stackSize > this.getMaxCountPerStack()) {
            stack.stackSize = this.getMaxCountPerStack();
        }
        this.markDirty();
    }

    @Override
    public void clear() {
        super.markDirty();
    }

    @Override
    public String getName() {
        return "container.beacon";
    }

    @Override
    public boolean canPlayerUse(Player2 player) {
        // Only while this is still the tile entity at its position, and the player is within 8
        // blocks of the block's centre (64 is 8 squared).
        return this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    /** The beacon's screen: its payment slot over the player's inventory and hotbar. */
    @Override
    public Container2 createContainer(PlayerInventory playerInventory, Player2 player) {
        TileEntityBeacon beacon = this;
        return new Container2() {
            {
                this.addSlot(new Slot(beacon, 0, 80, 36));
                for (int i = 0; i < 36; ++i) {
                    // Slots 0 to 8 are the hotbar row at y 142; slots 9 to 35 form three rows at y
                    // 84, 102 and 120. Each column is 18 pixels wide from x 8.
                    this.addSlot(new Slot(playerInventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
                }
            }

            @Override
            public boolean canInteractWith(Player2 user) {
                return beacon.canPlayerUse(user);
            }
        };
    }
}
