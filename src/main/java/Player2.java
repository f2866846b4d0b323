/**
 * A player: a living entity with an inventory, a game mode that can make it a spectator, and the
 * checks for editing blocks.
 */
public abstract class Player2 extends Entity2 {

    public final PlayerInventory inventory = new PlayerInventory(this);
    public final PlayerAbilities abilities = new PlayerAbilities();
    /** The player's statistics and achievements. */
    public final StatValues stats = new StatValues();
    /** The container the player has open (a crafting table's), or null. */
    public Container2 openContainer;
    /**
     * What the player's held item holds out on a line (a held item with one is drawn as the
     * default item instead); null while none, and nothing sets it yet.
     */
    public Entity3 heldItem;

    /** The stack of the selected hotbar slot. */
    @Override
    public ItemStack getHeldItem() {
        return this.inventory.getCurrentItem();
    }
    private boolean spectator;
    private boolean canEdit = true;
    /** The player's statistics and achievements. */
    private final PowerTracker statFile = new PowerTracker();

    public Player2(World2 world) {
        super(world);
        this.setSize(0.6F, 1.8F);
    }

    public PowerTracker getStatFile() {
        return this.statFile;
    }

    /**
     * Counts the statistic (an achievement only once its parent is unlocked) in the tracker and in
     * {@link #stats}, and adds the amount to
     * the player's score of each objective whose criterion is that statistic; a missing statistic
     * (null) counts nothing.
     */
    public void addStat(ListEntry stat, int amount) {
        // A source entry (an achievement) counts only once its parent is unlocked. Anything else
        // counts at once.
        if (stat == null || stat.isSource() && !this.statFile.isParentPowered((SignalNode) stat)) {
            return;
        }
        this.statFile.propagate(this, stat, amount);
        this.stats.increase(stat, amount);
        Registrable criterion = Registrable.REGISTRY.get(stat.getRegistryKey());
        // With no world there is no scoreboard, so only the tracker and stats are counted.
        if (criterion != null && this.world != null) {
            for (Object objective : this.world.getScoreboard().getObjectivesByCriterion(criterion)) {
                this.world.getScoreboard().getScore(this.getEntityName(), (ScoreObjective) objective).increaseScore(amount);
            }
        }
    }

    public float prevCameraYaw;
    public float cameraYaw;
    public float cameraPitch;
    private ItemStack itemInUse;
    private int itemInUseCount;

    /** Players walk at 0.1 and hit for 1. */
    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.1);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
    }

    /** A player walks at its movement speed. */
    @Override
    public float getAIMoveSpeed() {
        return (float) this.getAttribute(MobAttributes.movementSpeed).getValue();
    }

    /** Starts using (eating, drawing...) the stack for the ticks. */
    public void setItemInUse(ItemStack stack, int duration) {
        // A null stack or a duration of 0 or less is ignored, and any use already under way
        // carries on.
        if (stack != null && duration > 0) {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
        }
    }

    public void clearItemInUse() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    /** Whether the player is using an item. */
    public boolean isEating() {
        return this.itemInUse != null;
    }

    /** Slot 0 is the held item, 1-4 the armour. */
    @Override
    public void setInventorySlot(int slot, ItemStack stack) {
        if (slot == 0) {
            // The slot must be 0 to 4. Slots 1 to 4 map to armour indices 0 to 3, and anything
            // else indexes outside the armour array.
            this.inventory.mainInventory[this.inventory.currentItem] = stack;
        } else {
            this.inventory.armorInventory[slot - 1] = stack;
        }
    }

    /** Slot 0 is the held item, 1-4 the armour. */
    @Override
    public ItemStack findMatch(int slot) {
        return slot == 0 ? this.getHeldItem() : this.inventory.armorInventory[slot - 1];
    }

    /** A chat message for the player; players shown elsewhere ignore it. */
    public void addChatMessage(ValueNode message) {
    }

    /** Whether the player may run the command at the permission level. */
    public boolean canUseCommand(int permissionLevel, String command) {
        return false;
    }

    @Override
    public void onLivingUpdate() {
        // This counts down once per tick, so a duration of 32 finishes on the 32nd tick.
        if (this.itemInUse != null && --this.itemInUseCount <= 0) {
            ItemStack used = this.itemInUse;
            // The use is cleared before the item's finish runs, so a new use started there is
            // kept.
            this.clearItemInUse();
            ItemStack left = used.getItem().onItemUseFinish(used, this.world, this);
            // This compares by reference. The result replaces the slot only while the used stack
            // is still selected, and an empty result empties the slot.
            if (used == this.inventory.getCurrentItem()) {
                this.inventory.mainInventory[this.inventory.currentItem] = left != null && left.stackSize > 0 ? left : null;
            }
        }
        // The last yaw is kept before the update, so the camera can blend between ticks.
        this.prevCameraYaw = this.cameraYaw;
        super.onLivingUpdate();
    }

    public boolean isSpectator() {
        return this.spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public void setAllowEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /** Whether the player may change the block at the position from the given side with the stack. */
    public boolean canPlayerEdit(BlockPos2 pos, Direction3 side, ItemStack stack) {
        // The position, side and stack are not read. Only the edit flag and spectator mode decide.
        return this.canEdit && !this.spectator;
    }

    public boolean canEdit(BlockPos2 pos, Direction3 side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    public boolean useItemOn(BlockPos2 pos, Direction3 side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    public boolean mayPlace(BlockPos2 pos, Direction3 side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    public boolean canPlaceAt(BlockPos2 pos, Direction3 side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    /** Drops the stack in front of the player (or at its feet); the dropped stack leaves the inventory. */
    public void dropItem(ItemStack stack, boolean atFeet) {
        // A null stack, an empty stack or a missing world drops nothing.
        if (stack == null || stack.stackSize == 0 || this.world == null) {
            return;
        }
        this.world.dropItem(this.getPosition(), stack);
    }

    /** Opens the text editor of a sign the player placed; a player without a screen has none. */
    public void openSignEditor(TileEntitySign sign) {
    }

    /** Opens the crafting table's container for the player (the client shows it in its screen). */
    public void openScreen(UseScreen screen) {
        // Any open container is closed first, so its grid goes back to the player before the new
        // one takes its place.
        this.closeScreen();
        this.openContainer = screen.createContainer(this.inventory, this);
    }

    /** Opens the container of an inventory with its own screen (the beacon) for the player. */
    public void displayGUI(InventoryHolder holder) {
        this.closeScreen();
        this.openContainer = holder.createContainer(this.inventory, this);
    }

    /** Closes the open container: what its grid held goes back to the player. */
    public void closeScreen() {
        if (this.openContainer != null) {
            this.openContainer.onContainerClosed(this);
            this.openContainer = null;
        }
    }

    /** The player's experience levels (what the anvil charges); nothing gives any yet. */
    public int experienceLevel;

    public void addExperienceLevels(int levels) {
        // The total never goes below zero: 2 levels minus 5 leaves 0.
        this.experienceLevel = Math.max(0, this.experienceLevel + levels);
    }

    /** How tired the player's work (harvesting) has made it; nothing uses it up yet. */
    public float exhaustion;

    public void addExhaustion(float amount) {
        this.exhaustion += amount;
    }

    public void triggerStat(ListEntry stat) {
        this.addStat(stat);
    }

    /** Counts one more of the statistic or achievement. */
    /** Counts a use of an item (the name the drinks use). */
    public void setCooldown(ListEntry stat) {
        this.addStat(stat);
    }

    /** Counts the statistic (the name the glass bottle uses). */
    public void sendMessage(ListEntry stat) {
        this.addStat(stat);
    }

    /** Puts the stack into the inventory, or drops what does not fit. */
    public void giveItem(ItemStack stack, boolean atFeet) {
        // A failed add leaves only the part that did not fit in the stack, so only that part is
        // dropped.
        if (!this.inventory.addItemStackToInventory(stack)) {
            this.dropItem(stack, atFeet);
        }
    }

    public void addStat(ListEntry stat) {
        this.addStat(stat, 1);
    }

    public void triggerEvent(ListEntry stat) {
        this.addStat(stat);
    }

    public void triggerAchievement(ListEntry stat) {
        this.addStat(stat);
    }

    @Override
    public float getEyeHeight() {
        // The eye height is fixed and does not follow the box.
        return 1.62F;
    }
}
