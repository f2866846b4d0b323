/**
 * A zombie: a hostile mob that wanders and looks around, targets the nearest player it sees and
 * walks toward its target.
 */
public class MobEntity2 extends MobBase {

    /**
     * False until setChild is called.
     */
    private boolean child;

    public MobEntity2(World2 world) {
        super(world);
        this.tasks.addTask(1, new MoveToTargetGoal(this, 1.0, 32.0F));
        this.tasks.addTask(2, new MoveToPosition(this, 1.0));
        this.tasks.addTask(3, new WanderGoal(this, 1.0));
        this.tasks.addTask(4, new CircleParticleEmitter(this));
        // Targets players only.
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // 40 blocks, above the attribute's default of 32.
        this.getAttribute(MobAttributes.followRange).setBaseValue(40.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
        // 3 damage, dealt through MobBase.attackEntityAsMob.
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3.0);
    }

    @Override
    public int getTotalArmorValue() {
        // A fixed armor value of 2.
        return 2;
    }

    public boolean isChild() {
        return this.child;
    }

    /** A child zombie is half the size. */
    public void setChild(boolean child) {
        this.child = child;
        // The child is 0.3 by 0.9 blocks; the adult is 0.6 by 1.8.
        this.setSize(child ? 0.3F : 0.6F, child ? 0.9F : 1.8F);
    }
}
