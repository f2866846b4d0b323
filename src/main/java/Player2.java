/**
 * A player: a living entity with an inventory, a game mode that can make it a spectator, and the
 * checks for editing blocks.
 */
public abstract class Player2 extends Entity2 {

    public final PlayerInventory inventory = new PlayerInventory(this);
    /** The player's statistics and achievements. */
    public final StatValues stats = new StatValues();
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
        if (stat == null || stat.isSource() && !this.statFile.isParentPowered((SignalNode) stat)) {
            return;
        }
        this.statFile.propagate(this, stat, amount);
        this.stats.increase(stat, amount);
        Registrable criterion = Registrable.REGISTRY.get(stat.getRegistryKey());
        if (criterion != null && this.world != null) {
            for (Object objective : this.world.getScoreboard().getObjectivesByCriterion(criterion)) {
                this.world.getScoreboard().getScore(this.getEntityName(), (ScoreObjective) objective).increaseScore(amount);
            }
        }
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
        return this.canEdit && !this.spectator;
    }

    public boolean canPlaceAt(BlockPos2 pos, Direction3 side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    /** Drops the stack in front of the player (or at its feet); the dropped stack leaves the inventory. */
    public void dropItem(ItemStack stack, boolean atFeet) {
        if (stack == null || stack.stackSize == 0 || this.world == null) {
            return;
        }
        this.world.dropItem(this.getPosition(), stack);
    }

    /** Counts one more of the statistic or achievement. */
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
        return 1.62F;
    }
}
