/**
 * A creature that finds paths over ground: it weighs the blocks it might walk to, may be kept
 * within a distance of a home position, and runs from danger.
 */
public abstract class Mob3 extends Mob {

    private BlockPos2 homePosition = new BlockPos2(0, 0, 0);
    /**
     * -1 marks no home; isValidPosition and hasHome test for exactly this value.
     */
    private float maximumHomeDistance = -1.0F;

    public Mob3(World2 world) {
        super(world);
    }

    /** How much the mob likes to walk to the block (higher is better); plain creatures don't mind. */
    public float getPathWeight(BlockPos2 pos) {
        return 0.0F;
    }

    public float evaluate(BlockPos2 pos) {
        return this.getPathWeight(pos);
    }

    /** Whether the position lies within the home distance (always, without a home). */
    public boolean isValidPosition(BlockPos2 pos) {
        // Squared distances avoid a square root. The test is strict, so with distance 0 no
        // position is valid, not even the home itself.
        return this.maximumHomeDistance == -1.0F
                || this.homePosition.distanceSq(pos) < this.maximumHomeDistance * this.maximumHomeDistance;
    }

    public void setHomePosAndDistance(BlockPos2 pos, int distance) {
        this.homePosition = pos;
        // A distance of -1 clears the home.
        this.maximumHomeDistance = distance;
    }

    /** Whether the mob stands within its home distance. */
    public boolean isWithinHomeDistance() {
        return this.isValidPosition(new BlockPos2(this));
    }

    public boolean hasHome() {
        return this.maximumHomeDistance != -1.0F;
    }

    /**
     * This is the home position, not where the mob stands.
     */
    public BlockPos2 getBlockPos() {
        return this.homePosition;
    }

    /** The home distance; -1 without a home. */
    public float getReach() {
        return this.maximumHomeDistance;
    }

    /** On fire: the panic goal runs from it as from an attacker. */
    public boolean isInDanger() {
        return this.isBurning();
    }
}
