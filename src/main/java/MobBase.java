/**
 * A hostile mob: it likes dark places, spawns only where it is dark enough, and hits what it
 * attacks with its attack damage.
 */
public abstract class MobBase extends Mob3 {

    public MobBase(World2 world) {
        super(world);
    }

    /** Darker blocks are better. */
    @Override
    public float getPathWeight(BlockPos2 pos) {
        return 0.5F - this.world.getBrightness(pos);
    }

    /** Whether it is dark enough here to spawn: the light is at most a random 0-7. */
    public boolean isValidLightLevel() {
        return this.world.getLight(new BlockPos2(this.posX, this.getBoundingBox().minY, this.posZ))
                <= this.rand.nextInt(8);
    }

    /** Hits the entity with the mob's attack damage. */
    public boolean attackEntityAsMob(Entity3 target) {
        return target.attackEntityFrom(DamageSource.causeMobDamage(this),
                (float) this.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
    }
}
