/**
 * A creature that can be bred or aged (its age and breeding come with the entity issue).
 */
public abstract class Creature extends Mob3 {

    public Creature(World2 world) {
        super(world);
    }
}
