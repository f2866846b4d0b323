/**
 * A creature that ages: a negative age is a child's, which grows back to zero a tick at a time.
 */
public abstract class Creature extends Mob3 {

    private int age;
    /** Whether a child is playing: chasing another (it is then the other's target). */
    private boolean playing;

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
        if (this.age < 0) {
            ++this.age;
        }
    }
}
