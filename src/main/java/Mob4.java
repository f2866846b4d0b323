/**
 * A spider: a wide, low hostile mob that wanders, and targets players only where it is dark.
 */
public class Mob4 extends MobBase {

    public Mob4(World2 world) {
        super(world);
        // 1.4 blocks wide and 0.9 tall; the eyes sit at 0.65.
        this.setSize(1.4F, 0.9F);
        // Lower numbers are the more urgent goals.
        this.tasks.addTask(1, new MoveToTargetGoal(this, 1.0, 32.0F));
        this.tasks.addTask(2, new WanderGoal(this, 0.8));
        this.tasks.addTask(3, new CircleParticleEmitter(this));
        this.targetTasks.addTask(1, new RandomChanceGoal(this, Player2.class));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // 15 health, and speed 0.3 against the zombie's 0.25.
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(15.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.3);
    }

    @Override
    public float getEyeHeight() {
        return 0.65F;
    }
}
