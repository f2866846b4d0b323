/**
 * A pig: a passive animal that wanders and looks around, and panics when hurt; a player riding it steers it with
 * the stick item ({@link RiderControl}).
 */
public class PigEntity extends Animal implements SteerableEntity {

    private final RiderControl riderControl = new RiderControl(this, 0.3F);

    public PigEntity(World2 world) {
        super(world);
        this.setSize(0.9F, 0.9F);
        // The numbers are the task priorities, in the order the tasks are added.
        this.tasks.addTask(1, new ProbeTask(this, 1.25));
        this.tasks.addTask(2, this.riderControl);
        this.tasks.addTask(3, new WanderGoal(this, 1.0));
        this.tasks.addTask(4, new CircleParticleEmitter(this));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(10.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
    }

    @Override
    public RiderControl getRiderControl() {
        return this.riderControl;
    }

    /** Grass is where it likes to be, else the light. */
    @Override
    public float getPathWeight(BlockPos2 pos) {
        // Grass below scores a flat 10. Elsewhere the score is brightness minus 0.5, so for
        // example brightness 1.0 scores 0.5.
        return this.world.getBlockState(pos.down()).getStorage() == Blocks.grass ? 10.0F
                : this.world.getBrightness(pos) - 0.5F;
    }
}
