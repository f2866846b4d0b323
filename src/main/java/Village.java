import java.util.ArrayList;
import java.util.List;

/**
 * A village (the siege, golem and breeding files call it Attributes, a name the attribute files
 * use for the entity attribute table): its doors, centred on their middle and reaching as far as
 * the farthest door (at least 32 blocks), the count of its residents, and the mobs that attacked it.
 */
public class Village {

    private final List<BlockPos2> doors = new ArrayList<>();
    private final List<Entity2> aggressors = new ArrayList<>();
    private BlockPos2 center = new BlockPos2(0, 0, 0);
    private int radius;
    private int residents;
    private int tick;
    private int lastDoorTick;

    /** Adds a door (once), moving the centre and the reach. */
    public void addDoor(BlockPos2 door) {
        // A door already listed, by equals, is not added again and does not reset lastDoorTick.
        if (this.doors.contains(door)) {
            return;
        }
        this.doors.add(door);
        this.lastDoorTick = this.tick;
        // Sums are long so that many doors at large coordinates cannot overflow int.
        long x = 0;
        long y = 0;
        long z = 0;
        for (BlockPos2 pos : this.doors) {
            x += pos.getX();
            y += pos.getY();
            z += pos.getZ();
        }
        int n = this.doors.size();
        // Integer division truncates toward zero. For example, doors at x 1 and 2 give a centre x
        // of 1, and doors at −1 and −2 give −1.
        this.center = new BlockPos2((int) (x / n), (int) (y / n), (int) (z / n));
        double farthest = 0.0;
        // The centre has moved, so every door is measured again.
        for (BlockPos2 pos : this.doors) {
            farthest = Math.max(farthest, this.center.distanceSq(pos));
        }
        // The + 1 keeps the farthest door strictly inside isInRange's '<' test. For example, a
        // farthest door 40 blocks away gives 41, and anything nearer gives the minimum of 32.
        this.radius = Math.max(32, (int) Math.sqrt(farthest) + 1);
    }

    /** A tick of the village: aggressors that died are forgotten. */
    public void tick() {
        ++this.tick;
        // Only here are dead aggressors dropped; between ticks the list can still hold them.
        this.aggressors.removeIf(entity -> !entity.isAlive());
    }

    /** Whether the village counts: while it has doors. */
    public boolean isEnabled() {
        return !this.doors.isEmpty();
    }

    /** How many residents the village has room for: one a door. */
    public int getCapacity() {
        return this.getDoorCount();
    }

    public int getCount() {
        return this.residents;
    }

    public int getDoorCount() {
        return this.doors.size();
    }

    public int getTicksSinceDoorAdded() {
        return this.tick - this.lastDoorTick;
    }

    public int getResidentCount() {
        return this.residents;
    }

    public void setResidentCount(int residents) {
        this.residents = residents;
    }

    /** The door nearest the position, or null when the village has none. */
    public BlockPattern2 findBlockPattern(BlockPos2 pos) {
        BlockPos2 nearest = null;
        for (BlockPos2 door : this.doors) {
            // On a tie, the earlier door is kept.
            if (nearest == null || door.distanceSq(pos) < nearest.distanceSq(pos)) {
                nearest = door;
            }
        }
        return nearest == null ? null : new BlockPattern2(nearest);
    }

    public BlockPos2 getCenter() {
        return this.center;
    }

    public int getRadius() {
        return this.radius;
    }

    public boolean isInRange(BlockPos2 pos) {
        // The cast comes before the multiplication so it cannot overflow int. Before any door is
        // added the radius is 0, and nothing is in range.
        return this.center.distanceSq(pos) < (double) this.radius * this.radius;
    }

    public void addAggressor(Entity2 entity) {
        // No duplicates, and adding one again does not move it to the end.
        if (!this.aggressors.contains(entity)) {
            this.aggressors.add(entity);
        }
    }

    /** The living aggressor nearest the entity, or null. */
    public Entity2 findNearestTarget(Entity3 entity) {
        Entity2 nearest = null;
        for (Entity2 aggressor : this.aggressors) {
            // isAlive is checked again, because an aggressor can die between ticks.
            if (aggressor.isAlive() && (nearest == null
                    || entity.getDistanceSqToEntity(aggressor) < entity.getDistanceSqToEntity(nearest))) {
                nearest = aggressor;
            }
        }
        return nearest;
    }

    /** The next choice when the nearest won't do: the one that attacked last, or null. */
    public Entity2 findFallbackTarget(Entity3 entity) {
        // The last one first added, which may be dead or may be the same as the nearest.
        return this.aggressors.isEmpty() ? null : this.aggressors.get(this.aggressors.size() - 1);
    }
}
