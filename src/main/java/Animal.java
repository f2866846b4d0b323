/**
 * An animal. It keeps the attack and hold timers its model's arm poses read: each counts down one a tick.
 */
public abstract class Animal extends Creature {
    /** Ticks left of the arm-raising attack swing. */
    protected int attackTimer;
    /** Ticks left of holding the arm out. */
    protected int holdTimer;

    public Animal(World2 world) {
        super(world);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.attackTimer > 0) {
            --this.attackTimer;
        }
        if (this.holdTimer > 0) {
            --this.holdTimer;
        }
    }

    public int getAttackTimer() {
        return this.attackTimer;
    }

    public int getHoldTimer() {
        return this.holdTimer;
    }

    /** The village the animal belongs to (the name the village goals use), or null. */
    public Village getAttributes() {
        return this.world.villages.findNearest(this.getPosition(), 0);
    }
}
