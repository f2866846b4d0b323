/**
 * A mob: a living entity that its AI moves. Its goals sit in two task lists (what it does, and whom
 * it targets), each tick run before its navigator, move, look and jump helpers; the helpers go by
 * several names in the goal files, each pointing at the one helper.
 */
public abstract class Mob extends Entity2 {

    /**
     * Both lists run every AI tick, target tasks first.
     */
    public final ItemGroup tasks = new ItemGroup();
    public final ItemGroup targetTasks = new ItemGroup();
    public PathNavigator navigator;
    /** The entity the mob is tied to by a lead, or null. */
    private Entity3 leashHolder;
    protected AiGoal moveHelper;
    protected LookHelper lookHelper;
    protected ChangeTracker jumpHelper;
    private Entity2 attackTarget;
    /** The controls its running {@link Component} goals hold, a bit each. */
    public final java.util.BitSet controlFlags = new java.util.BitSet();
    /**
     * Private and never assigned here, so canLink always gives false.
     */
    private boolean canPickUpLoot;

    public Mob(World2 world) {
        super(world);
        this.moveHelper = new AiGoal(this);
        this.lookHelper = new LookHelper(this);
        this.jumpHelper = new ChangeTracker(this);
        // Called from the constructor: an override runs before the subclass's own fields are set.
        this.navigator = this.createNavigator(world);
    }

    /** The navigator the mob finds its paths with: walking over ground with doors by default. */
    protected PathNavigator createNavigator(World2 world) {
        return new ToggleController(this, world);
    }

    public PathNavigator getNavigator() {
        return this.navigator;
    }

    /**
     * Every navigator getter returns the one navigator; the move, look and jump getters below
     * likewise.
     */
    public PathNavigator navigator() {
        return this.navigator;
    }

    public PathNavigator getNavigation() {
        return this.navigator;
    }

    public PathNavigator getController() {
        return this.navigator;
    }

    public AiGoal getMoveHelper() {
        return this.moveHelper;
    }

    public AiGoal getMoveControl() {
        return this.moveHelper;
    }

    public AiGoal getMovementGoal() {
        return this.moveHelper;
    }

    public LookHelper getLookHelper() {
        return this.lookHelper;
    }

    public LookHelper getLookControl() {
        return this.lookHelper;
    }

    public ChangeTracker getJumpHelper() {
        return this.jumpHelper;
    }

    public ChangeTracker getJumpControl() {
        return this.jumpHelper;
    }

    /** Sets the mob up as it first spawns, at the local difficulty; gives back the group's shared data. */
    public Tagged2 initializeSpawnData(BrightnessSample difficulty, Tagged2 data) {
        // The shared data comes back unchanged.
        return data;
    }

    /** The mob's senses: its own line of sight. */
    public Mob getSenses() {
        return this;
    }

    /** Whether the mob sees the entity: no block is between their eyes. */
    public boolean canSee(Entity3 entity) {
        return this.canEntityBeSeen(entity);
    }

    /** The jump helper's wish for this tick. */
    public void applyDirty(boolean jumping) {
        this.setJumping(jumping);
    }

    /** How fast the head turns up and down, in degrees a tick. */
    public int getMaxPitchSpeed() {
        return 40;
    }

    public Entity2 getAttackTarget() {
        return this.attackTarget;
    }

    public Entity2 getTarget() {
        return this.attackTarget;
    }

    public Entity2 findTarget() {
        return this.attackTarget;
    }

    public void setAttackTarget(Entity2 target) {
        this.attackTarget = target;
    }

    /** Hands the target a target goal chose over as the attack target. */
    public void releaseTarget(Entity2 target) {
        this.setAttackTarget(target);
    }

    public void setTargetEntity(Entity2 target) {
        this.setAttackTarget(target);
    }

    /** The AI's part of the tick: target goals, goals, then the path, the move, the look and the jump. */
    protected void updateAITasks() {
        // Targets are chosen before goals run, so goals see this tick's target. The jump is
        // flushed last, after the move and look.
        this.targetTasks.onUpdateTasks();
        this.tasks.onUpdateTasks();
        this.navigator.updateNavigation();
        this.moveHelper.updateMovement();
        this.lookHelper.update();
        this.jumpHelper.flush();
    }

    @Override
    public void onLivingUpdate() {
        // Runs only for a live mob off the client; a null world counts as server. The superclass
        // update always runs.
        if (this.isAlive() && (this.world == null || !this.world.isRemote)) {
            this.updateLeash();
            this.updateAITasks();
        }
        super.onLivingUpdate();
    }

    /** A leashed mob is let go (the lead dropped) when its holder is gone or over 10 blocks off, and walks to it beyond 6. */
    private void updateLeash() {
        if (this.leashHolder == null) {
            return;
        }
        // Squared distances: 100 is 10 blocks and 36 is 6 blocks.
        double distance = this.getDistanceSqToEntity(this.leashHolder);
        if (!this.leashHolder.isEntityAlive() || this.leashHolder.world != this.world || distance > 100.0) {
            this.clearLeashed(true, true);
        } else if (distance > 36.0) {
            this.navigator.tryMoveToEntityLiving(this.leashHolder, 1.0);
        }
    }

    public boolean isLeashed() {
        return this.leashHolder != null;
    }

    public Entity3 getLeashHolder() {
        return this.leashHolder;
    }

    /** Ties the mob to the holder (a player or a knot); the flag asks to tell watching clients (there are none here). */
    public void setLeashHolder(Entity3 holder, boolean notify) {
        // The flag is not used.
        this.leashHolder = holder;
    }

    /** Unties the mob; with dropLead the lead falls where it stands. */
    public void clearLeashed(boolean notify, boolean dropLead) {
        this.leashHolder = null;
        // With dropLead the world must be set.
        if (dropLead && !this.world.isRemote) {
            this.world.spawnEntity(new Particle3(this.world, this.posX, this.posY, this.posZ, new ItemStack(Blocks2.LEAD)));
        }
    }

    /** A player holding a lead, who may lead the mob, ties it to himself with it. */
    @Override
    public boolean interactFirst(Player2 player) {
        ItemStack held = player.getHeldItem();
        // Refused when the hand is empty, it holds no lead, the mob is already leashed or the
        // player may not lead it.
        if (held == null || held.getItem() != Blocks2.LEAD || this.isLeashed() || !this.matches(player)) {
            return false;
        }
        this.setLeashHolder(player, true);
        // Only the count drops; a stack at 0 stays in the hand here.
        --held.stackSize;
        return true;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // After the superclass update, the body turns to the mob's yaw every tick.
        this.bodyYaw = this.yaw;
    }

    /** Whether the place it stands is free: no block box and no other living entity meets its box. */
    public boolean canSpawnHere() {
        // Both the block check and the entity check must pass.
        return this.world.getCollisionBoxes(this.getBoundingBox()).isEmpty()
                && this.world.canSpawnAt(this.getBlockPosition(), this);
    }

    public Tagged2 onInitialSpawn(BrightnessSample difficulty, Tagged2 data) {
        return this.initializeSpawnData(difficulty, data);
    }

    public void setTarget(Entity2 target) {
        this.setAttackTarget(target);
    }

    /** Whether the mob stands with the entity (then it is not set on it); mobs stand alone. */
    public boolean canTargetEntity(Entity2 entity) {
        return false;
    }

    public boolean hasTarget() {
        return this.getAttackTarget() != null;
    }

    public boolean hasPath() {
        return !this.navigator.noPath();
    }

    /** Whether the mob may be dropped when no player is near; golem-like mobs stay. */
    public boolean canSkip() {
        return true;
    }

    /** Whether the player may lead the mob. */
    public boolean matches(Player2 player) {
        return true;
    }

    /** Whether the mob picks up items lying near it (then it may be handed armour); mobs here don't. */
    public boolean canLink() {
        return this.canPickUpLoot;
    }

    /**
     * The equipment slot the stack goes into: an armour item its armour slot (4 helmet down to 1 boots),
     * anything else the hand (0).
     */
    public static int fromStack(ItemStack stack) {
        if (stack.getItem() instanceof ArmorItem) {
            // uses 0 gives slot 4 and uses 3 gives slot 1.
            return 4 - ((ArmorItem) stack.getItem()).uses;
        }
        return 0;
    }

    /** The chance (0-1, above 1 always) that each equipment slot's stack drops when the mob dies. */
    private final float[] equipmentDropChances = {0.085F, 0.085F, 0.085F, 0.085F, 0.085F};

    /** Sets the chance that the stack in the equipment slot drops (2.0 for a handed-over stack: always). */
    public void attackCooldown(int slot, float chance) {
        // A slot outside 0..4 throws ArrayIndexOutOfBoundsException.
        this.equipmentDropChances[slot] = chance;
    }

    /** The experience the player gets for killing it. */
    public int getExperienceValue(Player2 player) {
        // No experience for any mob of this class.
        return 0;
    }
}
