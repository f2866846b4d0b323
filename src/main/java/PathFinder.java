/**
 * Runs an A* search over cells supplied by a layout object to build a path for an entity toward
 * another entity or a block position. Both public entry points turn the target into coordinates
 * and delegate to searchPath, which clears the open set, initialises the layout with the world and
 * entity, searches, then resets the layout. The open set and neighbour buffer are instance fields
 * reused by every search. When the goal is never reached, the path ends at the explored cell
 * closest to it, or is null if no cell got closer than the start.
 */
public class PathFinder {
    private final OpenSet openSet = new OpenSet();
    /**
     * Scratch buffer of 32 slots filled by the layout's selectCell. Only the first entries up to
     * its returned count are valid for the current cell.
     */
    private final Cell2[] neighbors = new Cell2[32];
    private final AbstractLayout layout;

    public PathFinder(AbstractLayout layout) {
        this.layout = layout;
    }

    public Path findPathToEntity(WorldAccess2 world, Entity3 entity, Entity3 target, float maxDistance) {
        // Aims at the bottom of the target's bounding box rather than its position's y.
        return searchPath(world, entity, target.posX, target.getBoundingBox().minY, target.posZ, maxDistance);
    }

    public Path findPathToPosition(WorldAccess2 world, Entity3 entity, BlockPos2 pos, float maxDistance) {
        // Adding 0.5 on each axis targets the centre of the block.
        return searchPath(world, entity, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, maxDistance);
    }

    private Path searchPath(WorldAccess2 world, Entity3 entity, double x, double y, double z, float maxDistance) {
        this.openSet.clear();
        this.layout.init(world, entity);
        Path path = this.aStarSearch(entity, layout.createCell(entity), this.layout.createCellAt(entity, x, y, z), maxDistance);
        // Runs whether or not a path was found, so the layout is reset before the next init.
        this.layout.onReset();
        return path;
    }

    private Path aStarSearch(Entity3 entity, Cell2 start, Cell2 goal, float maxDistance) {

        start.g = 0.0F;
        // With g at zero, f equals the straight-line distance to the goal.
        start.h = start.distanceTo(goal);
        start.f = start.h;
        this.openSet.clear();
        Cell2 bestCell = start;
        this.openSet.add(start);

        while (!this.openSet.isEmpty()) {
            Cell2 current = this.openSet.poll();
            if (current.equals(goal)) {
                return buildPath(start, goal);
            }

            if (current.distanceTo(goal) < bestCell.distanceTo(goal)) {
                bestCell = current;
            }

            current.closed = true;
            int neighborCount = this.layout.selectCell(this.neighbors, entity, current, goal, maxDistance);

            for (int i = 0; i < neighborCount; i++) {
                Cell2 neighbor = this.neighbors[i];
                float newG = current.g + current.distanceTo(neighbor);
                // Drops neighbours whose path cost is not below twice maxDistance. For example,
                // maxDistance 16 allows g up to just under 32. The negated test also rejects a NaN
                // cost.
                if (!(newG < maxDistance * 2)) {
                    continue;
                }
                boolean inOpenSet = neighbor.isInOpenSet();
                // Relaxes the neighbour when it is newly reached or reached more cheaply. A queued
                // cell is re-keyed with its new f, while a new one gets f set before insertion.
                if (!inOpenSet || newG < neighbor.g) {
                    neighbor.parent = current;
                    neighbor.g = newG;
                    neighbor.h = neighbor.distanceTo(goal);
                    if (neighbor.isInOpenSet()) {
                        openSet.update(neighbor, neighbor.g + neighbor.h);
                    } else {
                        neighbor.f = neighbor.g + neighbor.h;
                        this.openSet.add(neighbor);
                    }
                }
            }
        }

        // Goal not reached: fall back to the cell closest to it, if any progress was made
        return bestCell == start ? null : buildPath(start, bestCell);
    }

    private Path buildPath(Cell2 start, Cell2 end) {
        // Starts at 1 to count the end cell, then adds one per parent link. For example, a chain
        // end→a→start gives 3. The array is then filled from the back, so index 0 holds the
        // chain's first cell.
        int pathLength = 1;

        Cell2 node;
        for (node = end; node.parent != null; ++pathLength) {
            node = node.parent;
        }

        Cell2[] path = new Cell2[pathLength];
        Cell2 current = end;
        --pathLength;
        path[pathLength] = end;

        while (current.parent != null) {
            current = current.parent;
            --pathLength;
            path[pathLength] = current;
        }
        return new Path(path);
    }
}
