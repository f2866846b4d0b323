/**
 * A creature that ages: a negative age is a child's, which grows back to zero a tick at a time; a
 * positive one is the wait after breeding, which counts down to zero. While busy pairing it is kept
 * from other goals that ask.
 */
public abstract class Creature extends Mob3 {

    /**
     * Below zero is a child, above zero is the wait after breeding, and zero is grown and free.
     */
    private int age;
    /** Whether a child is playing: chasing another (it is then the other's target). */
    private boolean playing;
    private boolean busy;
    private boolean willing = true;
    /** What it carries: saddle and armour for a rideable one, which with a chest has 15 slots more. */
    public SimpleInventory inventory = new SimpleInventory("Creature", false, 2);

    public Creature(World2 world) {
        super(world);
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /** The age under the name the follow-parent goal uses. */
    public int getRank() {
        // Same value as getAge.
        return this.age;
    }

    public int getGrowingAge() {
        return this.age;
    }

    /** The age under the name the play goal uses. */
    public int getTimer() {
        return this.age;
    }

    public boolean isTarget() {
        return this.playing;
    }

    public void setChasing(boolean playing) {
        this.playing = playing;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Whether it is willing to pair; asked to renew, a grown one past its wait becomes willing again. */
    public boolean isAvailable(boolean renew) {
        // The flag is renewed only at age zero. A creature made unwilling stays so while a child
        // or waiting.
        if (renew && this.age == 0) {
            this.willing = true;
        }
        return this.willing;
    }

    public void setWilling(boolean willing) {
        this.willing = willing;
    }

    /** Whether it can have young now: grown, past its wait and willing. */
    public boolean isReady() {
        // A child at -10 or a parent waiting at 5 cannot breed.
        return this.age == 0 && this.willing;
    }

    /** A young one of its own kind with the partner. */
    public Creature createOffspring(Creature partner) {
        // The partner is not used. The young one is a fresh creature of this one's own runtime
        // class.
        return EntityTypes.create(this.getClass(), this.world);
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    /** Whether it is angry: while it remembers who last hurt it. */
    public boolean isAngry() {
        return this.getAttacker() != null;
    }

    public boolean isChild() {
        return this.age < 0;
    }

    /** Whether a child may still follow it. */
    public boolean canBeTarget() {
        return this.isEntityAlive();
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        // After the super update, each tick moves age one step towards zero: -100 grows up in 100
        // ticks.
        if (this.age < 0) {
            ++this.age;
        } else if (this.age > 0) {
            --this.age;
        }
    }
}
