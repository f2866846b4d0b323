/**
 * A dispenser behaviour that shoots the projectile its subclass makes out of the dispenser's face,
 * a little upwards, and uses one item.
 */
public abstract class AbstractProjectileDispenseBehavior extends ParticleEmitter {

    @Override
    public ItemStack computeVelocity(BlockSource source, ItemStack stack) {
        World2 world = source.getWorld();
        Direction3 facing = EntityUtil.toDirection(source.getFacing());
        SoundEmitter projectile = this.createProjectile(world, EntityUtil.getDispensePosition(source));
        projectile.setThrowableHeading(facing.getOffsetX(), facing.getOffsetY() + 0.1F, facing.getOffsetZ(),
                this.getProjectileSpeed(), this.getProjectileInaccuracy());
        world.spawnEntity((Entity3) projectile);
        stack.splitStack(1);
        return stack;
    }

    @Override
    public void sendUpdate(BlockSource source) {
        source.getWorld().playEvent(1002, source.getBlockPos(), 0);
    }

    public abstract SoundEmitter createProjectile(World2 world, Dimensions position);

    public float getProjectileInaccuracy() {
        return 6.0F;
    }

    public float getProjectileSpeed() {
        return 1.1F;
    }
}
