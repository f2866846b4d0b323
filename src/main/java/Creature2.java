/**
 * A tameable, rideable creature.
 */
public abstract class Creature2 extends Creature {

    public Creature2(World2 world) {
        super(world);
    }
}
