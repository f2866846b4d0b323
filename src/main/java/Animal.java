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
        // Both timers stop at 0 and never go negative.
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

    /** Holds out a flower for 400 ticks, or puts it away. */
    public void setSummoning(boolean holding) {
        // Putting it away sets 0 at once rather than waiting for the count to run out.
        this.holdTimer = holding ? 400 : 0;
    }

    /** Ticks left of holding out the flower (0 for none). */
    /** The hold timer, under the name the layer that draws the held flower reads. */
    public int getHurtTime() {
        return this.holdTimer;
    }

    public int getHoldRoseTick() {
        return this.holdTimer;
    }

    public void setHoldingRose(boolean holding) {
        this.setSummoning(holding);
    }

    /** The village the animal belongs to (the name the village goals use), or null. */
    public Village getAttributes() {
        // Looked up again on every call; nothing is cached.
        return this.world.villages.findNearest(this.getPosition(), 0);
    }
}
