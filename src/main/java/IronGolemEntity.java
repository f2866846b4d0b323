/**
 * An iron golem: a big, strong guard that goes after hostile mobs near it and hits them hard,
 * wanders, looks at players, and by day now and then holds out a flower to a villager near it
 * ({@link TimedSummonGoal}) for the villagers' children to take.
 */
public class IronGolemEntity extends Animal {

    public IronGolemEntity(World2 world) {
        super(world);
        this.setSize(1.4F, 2.9F);
        this.tasks.addTask(1, new AvoidEntityGoal(this, MobBase.class, 1.0, true));
        this.tasks.addTask(2, new TimedSummonGoal(this));
        this.tasks.addTask(3, new WanderGoal(this, 0.6));
        this.tasks.addTask(4, new NearestTargetTask2(this, Player2.class, 6.0F, 0.02F));
        this.tasks.addTask(5, new CircleParticleEmitter(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, MobBase.class, true));
    }

    @Override
    protected void applyAttributes() {
        // The base attributes come first, so the golem's values below replace them.
        super.applyAttributes();
        // The golem has 100 health, 0.25 speed and 10 damage a hit.
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(100.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(10.0);
    }

    /** Heavy: it takes no fall damage. */
    @Override
    public void fall(float distance) {
    }
}
