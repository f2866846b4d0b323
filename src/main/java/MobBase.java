/**
 * A hostile mob: it likes dark places, spawns only where it is dark enough, and hits what it
 * attacks with its attack damage.
 */
public abstract class MobBase extends Mob3 {

    private int attackCooldown;

    public MobBase(World2 world) {
        super(world);
    }

    /** Hits its target when close enough to touch it, once a second. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        Entity2 target = this.getAttackTarget();
        // While cooling down it neither checks nor hits.
        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        } else if (target != null && this.isAlive() && this.getDistanceSqToEntity(target)
                <= this.width * 2.0F * this.width * 2.0F + target.width && this.canEntityBeSeen(target)) {
            // 20 ticks is one second.
            this.attackCooldown = 20;
            this.swingItem();
            this.attackEntityAsMob(target);
        }
    }

    /** Darker blocks are better. */
    @Override
    public float getPathWeight(BlockPos2 pos) {
        // Brightness above 0.5 gives a weight below zero, so lit blocks are avoided.
        return 0.5F - this.world.getBrightness(pos);
    }

    /** Whether it is dark enough here to spawn: the light is at most a random 0-7. */
    public boolean isValidLightLevel() {
        // nextInt(8) gives 0 to 7. Light 0 always passes, light 7 passes one time in eight, and 8
        // or more never does.
        return this.world.getLight(new BlockPos2(this.posX, this.getBoundingBox().minY, this.posZ))
                <= this.rand.nextInt(8);
    }

    /** Hits the entity with the mob's attack damage. */
    public boolean attackEntityAsMob(Entity3 target) {
        return target.attackEntityFrom(DamageSource.causeMobDamage(this),
                (float) this.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
    }
}
