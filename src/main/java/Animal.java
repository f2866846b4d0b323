/**
 * An animal.
 */
public abstract class Animal extends Creature {

    public Animal(World2 world) {
        super(world);
    }

    /** The village the animal belongs to (the name the village goals use), or null. */
    public Village getAttributes() {
        return this.world.villages.findNearest(this.getPosition(), 0);
    }
}
