/**
 * The world under the name a few callers use.
 */
public class World extends World2 {

    /**
     * Adds nothing: the seed and remote flag go straight to World2.
     */
    public World(long seed, boolean isRemote) {
        super(seed, isRemote);
    }
}
