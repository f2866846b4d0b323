/**
 * A villager: a creature that wanders, looks at players and other mobs near it, and panics when
 * hurt. Its children play at chasing each other ({@link SeekTargetGoal}) and by day go and take
 * the flower an iron golem holds out ({@link ChaseTargetAi}).
 */
public class VillagerEntity extends Creature {

    public VillagerEntity(World2 world) {
        super(world);
        this.setSize(0.6F, 1.8F);
        this.tasks.addTask(1, new ProbeTask(this, 0.6));
        this.tasks.addTask(6, new MountFollowGoal(this));
        this.tasks.addTask(7, new ChaseTargetAi(this));
        this.tasks.addTask(8, new SeekTargetGoal(this, 0.32));
        this.tasks.addTask(9, new NearestTargetTask2(this, Player2.class, 3.0F, 1.0F));
        this.tasks.addTask(9, new WanderGoal(this, 0.6));
        this.tasks.addTask(10, new NearestTargetTask2(this, Mob.class, 8.0F, 0.02F));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.5);
    }
}
