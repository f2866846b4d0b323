/**
 * A mob: a living entity that its AI moves (the AI itself lives in its goals).
 */
public abstract class Mob extends Entity2 {

    public Mob(World2 world) {
        super(world);
    }
}
