/**
 * An animal.
 */
public abstract class Animal extends Creature {

    public Animal(World2 world) {
        super(world);
    }
}
