/**
 * A blaze: a hostile mob of fire that hovers. Its attack goal {@link FireballAttackTask} hits a
 * target within two blocks, shoots bursts of three small fireballs at one within sixteen, and goes
 * after one farther off. It rises towards a target above it, sinks slowly, and neither burns nor
 * takes fall damage.
 */
public class BlazeEntity extends MobBase {

    private boolean attacking;

    public BlazeEntity(World2 world) {
        super(world);
        // Goals of equal number, such as the two at 3, are both added.
        this.tasks.addTask(1, new FireballAttackTask(this));
        this.tasks.addTask(2, new WanderGoal(this, 1.0));
        this.tasks.addTask(3, new NearestTargetTask2(this, Player2.class, 8.0F, 0.02F));
        this.tasks.addTask(3, new CircleParticleEmitter(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(5.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
        this.getAttribute(MobAttributes.followRange).setBaseValue(40.0);
    }

    /** Whether it is winding up or shooting a burst (it glows then). */
    public boolean isAttacking() {
        return this.attacking;
    }

    public void setAttacking(boolean attacking) {
        this.attacking = attacking;
    }

    /** Hits the target close by. */
    public boolean attackTarget(Entity2 target) {
        return this.attackEntityAsMob(target);
    }

    @Override
    public void onLivingUpdate() {
        // These changes come before super, so movement this tick already uses them.
        if (!this.onGround && this.motionY < 0.0) {
            // A fall loses 40% of its speed each tick while airborne, which gives the slow
            // sinking.
            this.motionY *= 0.6;
        }
        Entity2 target = this.getAttackTarget();
        if (target != null && target.posY + target.getEyeHeight() > this.posY + this.getEyeHeight()) {
            // The vertical speed moves 30% of the way towards 0.3 each tick, for example 0 to 0.09
            // and then 0.153.
            this.motionY += (0.3 - this.motionY) * 0.3;
        }
        super.onLivingUpdate();
    }

    @Override
    public boolean isFireImmune() {
        return true;
    }

    /**
     * Left empty, so a fall never does damage.
     */
    @Override
    public void fall(float distance) {
    }
}
