/**
 * A melee attack goal: the mob runs a path to its target (of the class) and hits it once a second
 * when within reach; with a long memory it keeps chasing when the path runs out.
 */
public class AvoidEntityGoal extends Switchable {

    protected final Mob3 attacker;
    private final Class targetClass;
    private final double speed;
    private final boolean longMemory;
    private int attackTick;
    private int delayCounter;

    public AvoidEntityGoal(Mob3 attacker, Class targetClass, double speed, boolean longMemory) {
        this.attacker = attacker;
        this.targetClass = targetClass;
        this.speed = speed;
        this.longMemory = longMemory;
        this.setLevel(3);
    }

    @Override
    public boolean checkActive() {
        Entity2 target = this.attacker.getAttackTarget();
        // Starts only when a path to a living target of the class could be set.
        return target != null && target.isAlive() && this.targetClass.isInstance(target)
                && this.attacker.getNavigator().insertIfBetter(target, this.speed);
    }

    @Override
    public boolean isActive() {
        Entity2 target = this.attacker.getAttackTarget();
        // With a long memory the goal stays on while the target's position is valid, even with no
        // path; otherwise it ends with the path.
        return target != null && target.isAlive()
                && (this.longMemory ? this.attacker.isValidPosition(new BlockPos2(target)) : !this.attacker.getNavigator().hasNoPath());
    }

    @Override
    public void onActivate() {
        this.delayCounter = 0;
    }

    @Override
    public void onDeactivate() {
        this.attacker.getNavigator().clearPath();
    }

    /** How near (squared) the target must be to be hit: twice the mob's width, plus the target's width. */
    public double getMinDistanceSq(Entity2 target) {
        // Squared distance: a width of 0.6 on both gives 1.2 * 1.2 + 0.6 = 2.04.
        return this.attacker.width * 2.0F * this.attacker.width * 2.0F + target.width;
    }

    @Override
    public void onTick() {
        Entity2 target = this.attacker.getAttackTarget();
        this.attacker.getLookHelper().follow(target, 30.0F, 30.0F);
        if ((this.longMemory || this.attacker.canSee(target)) && --this.delayCounter <= 0) {
            // Re-paths every 4 to 10 ticks; without sight this happens only with a long memory.
            this.delayCounter = 4 + this.attacker.getRandom().nextInt(7);
            this.attacker.getNavigator().insertIfBetter(target, this.speed);
        }
        // The cooldown stops at zero; a hit sets it to 20 ticks, so at most one hit a second.
        this.attackTick = Math.max(this.attackTick - 1, 0);
        if (this.attackTick == 0 && this.attacker.getDistanceSqToEntity(target) <= this.getMinDistanceSq(target)) {
            this.attackTick = 20;
            this.attacker.swingItem();
            target.attackEntityFrom(DamageSource.causeMobDamage(this.attacker),
                    (float) this.attacker.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
        }
    }
}
