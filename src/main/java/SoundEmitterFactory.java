/**
 * A projectile dispenser behaviour whose subclass makes its projectile under the name {@link #create}.
 */
public abstract class SoundEmitterFactory extends AbstractProjectileDispenseBehavior {

    /**
     * This forwards the world and position unchanged to the subclass's create.
     */
    @Override
    public SoundEmitter createProjectile(World2 world, Dimensions position) {
        return this.create(world, position);
    }

    public abstract SoundEmitter create(World2 world, Dimensions position);
}
