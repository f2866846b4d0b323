/**
 * A living entity under the name some renderers and goals use.
 */
public abstract class LivingEntity extends Entity2 {

    public LivingEntity(World2 world) {
        super(world);
    }

    /** The ticks since it came into the world. */
    public int getAge() {
        // The same value as ticksExisted; there is no separate counter.
        return this.ticksExisted;
    }
}
