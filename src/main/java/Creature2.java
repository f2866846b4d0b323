/**
 * A tameable, rideable creature; the forest spawns it.
 */
public class Creature2 extends Creature {

    public Creature2(World2 world) {
        super(world);
    }
}
