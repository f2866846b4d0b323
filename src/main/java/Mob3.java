/**
 * A creature that finds paths over ground (pathfinding is the AI issue's work).
 */
public abstract class Mob3 extends Mob {

    public Mob3(World2 world) {
        super(world);
    }
}
