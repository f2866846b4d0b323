/**
 * An entity that hangs on a block (its hanging position): every 100 ticks it checks that the block
 * still holds it and otherwise falls off (broken; so does one made with no block); a hit breaks it too.
 */
public abstract class HangingEntity extends Entity3 {

    /** The block it hangs on. */
    public BlockPos2 hangingPosition;
    /** Set for one spawned by a player's action, to be added to the world whatever is near. */
    public boolean forceSpawn;
    private int checkTicks;

    public HangingEntity(World2 world) {
        super(world);
        // Starts with a half-block box until onDataChanged fits it to its facing.
        this.setSize(0.5F, 0.5F);
    }

    public HangingEntity(World2 world, BlockPos2 pos) {
        this(world);
        this.hangingPosition = pos;
    }

    public BlockPos2 getHangingPosition() {
        return this.hangingPosition;
    }

    /** Turns it to face the side (and fits its box to that). */
    public abstract void onDataChanged(Direction3 facing);

    public abstract int getWidthPixels();

    public abstract int getHeightPixels();

    /** How far below its position it is drawn. */
    public abstract float getYOffset();

    /** It was broken (by the entity, or null when its block let go): drops what it leaves. */
    public abstract void onBroken(Entity3 breaker);

    /** Whether the block it hangs on still holds it. */
    public abstract boolean isHangingOnFence();

    @Override
    public void onUpdate() {
        this.storePrevious();
        // Counts on both sides, but only the server checks and resets. The first check falls on
        // the 101st update, then every 101 updates after that.
        if (this.checkTicks++ >= 100 && !this.world.isRemote) {
            this.checkTicks = 0;
            // A null hanging position counts as not held. It is marked dead before onBroken, so
            // the isDead guards stop a later check or hit from breaking it twice.
            if (!this.isDead && (this.hangingPosition == null || !this.isHangingOnFence())) {
                this.setDead();
                this.onBroken(null);
            }
        }
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // A hit on a dead one, or on the client, is ignored and returns false, so the break and
        // its drops happen once, on the server.
        if (this.isDead || this.world.isRemote) {
            return false;
        }
        this.setDead();
        this.onBroken(source.getEntity());
        return true;
    }
}
