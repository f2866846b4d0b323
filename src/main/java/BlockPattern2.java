/**
 * A village door as a villager walking to it sees it: the door's block is the point it goes to.
 */
public class BlockPattern2 {

    private final BlockPos2 door;

    public BlockPattern2(BlockPos2 door) {
        this.door = door;
    }

    /**
     * Gives the door position itself; no corner is worked out from it.
     */
    public BlockPos2 getOuterCorner() {
        return this.door;
    }
}
