/**
 * A goal that walks its mob to a block it wants within a square of the search length around it (one
 * block up and down), to stand on top of it; which blocks it wants is {@link #shouldMoveTo}. It
 * gives up after 1200 ticks on the way or when the block no longer qualifies.
 */
public abstract class BlockSeekingGoal extends Switchable {

    protected final Mob3 mob;
    private final double speed;
    private final int searchLength;
    protected BlockPos2 destination;
    private int timeoutCounter;
    private boolean nearDestination;

    public BlockSeekingGoal(Mob3 mob, double speed, int searchLength) {
        this.mob = mob;
        this.speed = speed;
        this.searchLength = searchLength;
        this.setLevel(5);
    }

    /** Whether the mob wants to go to the block at the position. */
    public abstract boolean shouldMoveTo(World2 world, BlockPos2 pos);

    /** Starts when a wanted block is found, the nearest first. */
    @Override
    public boolean shouldExecute() {
        // The mob's feet block is the centre of every ring searched.
        BlockPos2 at = new BlockPos2(this.mob);
        // Rings grow outward from r = 0, so the first match lies in the nearest ring, measured by
        // the larger of |dx| and |dz|.
        for (int r = 0; r <= this.searchLength; ++r) {
            // dy 0, 1 and 2 try y offsets 0, -1 and +1: the mob's own level first, then below,
            // then above.
            for (int dy = 0; dy <= 2; ++dy) {
                for (int dx = -r; dx <= r; ++dx) {
                    for (int dz = -r; dz <= r; ++dz) {
                        // Only the ring's border is tested, as inner cells were tested at smaller
                        // r; r = 2 tests 16 of the 25 cells.
                        if (Math.max(Math.abs(dx), Math.abs(dz)) == r) {
                            BlockPos2 pos = at.add(dx, dy == 2 ? 1 : -dy, dz);
                            if (this.shouldMoveTo(this.mob.world, pos)) {
                                this.destination = pos;
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean shouldContinueExecuting() {
        // Ends after 1200 ticks spent away from the block, or once shouldMoveTo turns false for
        // it.
        return this.timeoutCounter < 1200 && this.shouldMoveTo(this.mob.world, this.destination);
    }

    @Override
    public boolean isActive() {
        return this.shouldContinueExecuting();
    }

    public void startExecuting() {
        // A fresh start resets the timeout so that an earlier run's ticks don't count.
        this.timeoutCounter = 0;
        this.nearDestination = false;
        this.walk();
    }

    @Override
    public void onActivate() {
        this.startExecuting();
    }

    public void resetTask() {
        this.nearDestination = false;
    }

    @Override
    public void onDeactivate() {
        this.resetTask();
    }

    /** On the way it counts the ticks and finds its path again every 40; within a block of the top it is there. */
    public void updateTask() {
        // The distance is squared, so 1.0 means within one block of the centre of the block's top
        // face.
        if (this.mob.getDistanceSq(this.destination.getX() + 0.5, this.destination.getY() + 1, this.destination.getZ() + 0.5) > 1.0) {
            this.nearDestination = false;
            // The counter grows only while away; a new path is asked for on ticks 40, 80 and so
            // on.
            if (++this.timeoutCounter % 40 == 0) {
                this.walk();
            }
        } else {
            this.nearDestination = true;
        }
    }

    @Override
    public void onTick() {
        this.updateTask();
    }

    /** Whether the mob stands at the block it sought. */
    protected boolean isNearChest() {
        return this.nearDestination;
    }

    private void walk() {
        // Aims at the centre of the top face, where the mob is to stand.
        this.mob.getNavigator().tryMoveTo(this.destination.getX() + 0.5, this.destination.getY() + 1,
                this.destination.getZ() + 0.5, this.speed);
    }
}
