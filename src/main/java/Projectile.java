import java.util.ArrayList;

/**
 * An arrow: it flies and falls like a thrown thing, hurts the entity it hits by its speed, and sticks
 * in the block it meets, where a player touching it takes it back when it may be picked up
 * ({@link #canBePickedUp} 1, as a dispenser's arrows may).
 */
public class Projectile extends Entity4 {

    /** 1 when a player may pick the stuck arrow up, else 0. */
    public int canBePickedUp;
    private boolean inGround;
    private Vec3 stuckAt;

    public Projectile(World2 world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    public Projectile(World2 world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    @Override
    public float getGravity() {
        // The arrow falls by 0.05 of speed each tick.
        return 0.05F;
    }

    @Override
    public void onUpdate() {
        if (!this.inGround) {
            super.onUpdate();
            // onImpact records the hit point during super.onUpdate. The arrow is then pinned there
            // and stopped, and it no longer flies.
            if (this.stuckAt != null) {
                this.setPosition(this.stuckAt.x, this.stuckAt.y, this.stuckAt.z);
                this.motionX = this.motionY = this.motionZ = 0.0;
                this.inGround = true;
            }
            return;
        }
        // Only arrows marked 1 are taken back, and never on the remote side.
        if (this.canBePickedUp != 1 || this.world.isRemote) {
            return;
        }
        // A copy of the list is looped over, so changes to the entity list during the loop do not
        // break it.
        for (Entity3 entity : new ArrayList<>(this.world.loadedEntityList)) {
            // The player's box grows 1 sideways and 0.5 up and down.
            if (entity instanceof Player2 && entity.getBoundingBox().expand(1.0, 0.5, 1.0).intersects(this.getBoundingBox())
                    && ((Player2) entity).inventory.addItemStackToInventory(new ItemStack(BlockType2.getByName("arrow")))) {
                this.world.onItemPickup(this, entity);
                this.setDead();
                return;
            }
        }
    }

    /** An entity hit takes twice the speed (rounded up) in damage and the arrow goes; a block keeps it. */
    @Override
    public void onImpact(HitResult result) {
        if (result.entityHit != null) {
            if (result.entityHit instanceof Entity2) {
                // This counts the arrows that have hit a living entity.
                ++((Entity2) result.entityHit).arrowCount;
            }
            double speed = MathHelper.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
            // Damage is twice the speed, rounded up: a speed of 1.6 gives 3.2, so 4 damage.
            result.entityHit.attackEntityFrom(DamageSource.fromProjectile(this, this.getThrower()), (float) Math.ceil(speed * 2.0));
            this.setDead();
        } else {
            this.stuckAt = result.hitVec;
        }
    }
}
