/**
 * A creature that ages: a negative age is a child's, which grows back to zero a tick at a time.
 */
public abstract class Creature extends Mob3 {

    private int age;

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
