/**
 * Steers a flying entity toward the destination held in the inherited target fields by adding
 * velocity along the unit direction. When the flags are null, it acts only while hasTarget is set,
 * and stepCounter counts down so that a fresh check happens every 2 to 6 calls. Each check sweeps
 * the bounding box along the straight line, and any collision drops the destination.
 */
public class FlightMoveHelper extends AiGoal {

    private final FlyingEntity2 owner;
    private int stepCounter;

    public FlightMoveHelper(FlyingEntity2 owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void updateMovement() {
        String[] strings = World2.getFlags();
        if (strings == null && !hasTarget) {
            return;
        }
        double dx = targetX - owner.posX;
        double dy = targetY - owner.posY;
        double dz = targetZ - owner.posZ;
        double dist = dx * dx + dy * dy + dz * dz;

        // This is a post-decrement: previous holds the old count, so the check runs only once the
        // counter had reached zero or below.
        int previous = stepCounter--;
        boolean clear;
        if (strings != null) {
            clear = previous != 0;
        } else {
            if (previous > 0) {
                return;
            }
            // nextInt(5) yields 0 to 4, so the countdown restarts at 2 to 6 calls.
            stepCounter += owner.getRandom().nextInt(5) + 2;
            // The true distance serves both as the number of sweep steps and as the divisor that
            // normalises dx, dy and dz.
            dist = MathHelper.sqrt(dist);
            clear = isPathClear(targetX, targetY, targetZ, dist);
        }

        if (clear) {
            // Each push is 0.1 along the unit direction: with dx=3, dz=4 and dist=5, motionX grows
            // by 0.06 and motionZ by 0.08.
            owner.motionX += dx / dist * 0.1D;
            owner.motionY += dy / dist * 0.1D;
            owner.motionZ += dz / dist * 0.1D;
            if (strings == null) {
                return;
            }
        }

        // With null flags this is reached only when the sweep hit something, so steering stops
        // until a new destination is set.
        hasTarget = false;
    }

    // Moves the bounding box towards the destination step by step and checks each position for collisions
    private boolean isPathClear(double destX, double destY, double destZ, double step) {
        double stepX = (destX - owner.posX) / step;
        String[] strings = World2.getFlags();
        double stepY = (destY - owner.posY) / step;
        double stepZ = (destZ - owner.posZ) / step;
        BoundingBox aabb = owner.getBoundingBox();
        // The offsets are roughly one block each: a distance of 4.5 tests i = 1 to 4, and a
        // distance under 1 tests nothing and returns true.
        for (int i = 1; (double) i < step; ++i) {
            aabb = aabb.offset(stepX, stepY, stepZ);
            if (strings != null) {
                break;
            }
            if (!owner.world.getCollisionBoxes(owner, aabb).isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
