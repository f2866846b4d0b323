/**
 * A chicken: a small passive animal that wanders, looks around and panics when hurt; one hatched
 * from a thrown egg starts as a chick, which follows the nearest grown chicken.
 */
public class SpawnedEntity extends Animal {

    public SpawnedEntity(World2 world) {
        super(world);
        // 0.4 wide and 0.7 tall.
        this.setSize(0.4F, 0.7F);
        // Tasks are added with priorities 1 to 5 in this order.
        this.tasks.addTask(1, new ProbeTask(this, 1.4));
        this.tasks.addTask(2, new NearestTargetTask(this, 1.1));
        this.tasks.addTask(3, new WanderGoal(this, 1.0));
        this.tasks.addTask(4, new NearestTargetTask2(this, Player2.class, 6.0F, 0.02F));
        this.tasks.addTask(5, new CircleParticleEmitter(this));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // 4 health and a base speed of 0.25.
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(4.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
    }

    /** Places it at the point, turned to the yaw and pitch. */
    public void shoot(double x, double y, double z, float yaw, float pitch) {
        // Only sets position and angles; it gives no motion.
        this.setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
