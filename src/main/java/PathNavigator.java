/**
 * The base of the mobs' navigators: finds a path with its path finder within the mob's follow
 * range, walks the mob along it through the move helper (skipping ahead where the way is direct)
 * and drops it when the mob gets stuck. Subclasses say when they can navigate, where the mob
 * stands and whether the way between two points is direct.
 */
public abstract class PathNavigator {

    protected final Mob entity;
    /**
     * entity and mob are the same object.
     */
    protected final Mob mob;
    protected final World2 world;
    protected Path currentPath;
    protected double speed;
    private final PathFinder pathFinder;
    private int totalTicks;
    private int ticksAtLastPos;
    /**
     * This starts at the origin; setPath sets it before the first stuck check can use it.
     */
    private Vec3 lastPosCheck = new Vec3(0.0, 0.0, 0.0);
    /** Whether the last check found the mob stuck (and dropped its path). */
    private boolean stuck;

    public PathNavigator(Mob entity, World2 world) {
        this.entity = entity;
        this.mob = entity;
        this.world = world;
        // This runs inside the base constructor, before any subclass fields are set, so an
        // override must not rely on them.
        this.pathFinder = this.createPathFinder();
    }

    protected abstract PathFinder createPathFinder();

    /** Whether the mob can follow a path now (on the ground, or swimming). */
    protected abstract boolean canNavigate();

    /** Where the mob stands as the path sees it. */
    protected abstract Vec3 getEntityPosition();

    /** Whether the mob can walk straight from one point to the other with a box of the sizes. */
    protected abstract boolean isDirectPathBetweenPoints(Vec3 from, Vec3 to, int sizeX, int sizeY, int sizeZ);

    /** Whether paths may go through doors; navigators without doors ignore it. */
    public void setCanOpenDoors(boolean canOpenDoors) {
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /** How far paths are searched: the mob's follow range. */
    public float getPathSearchRange() {
        return (float) this.entity.getAttribute(MobAttributes.followRange).getValue();
    }

    /** A path to the block, or null. */
    public Path setBounds(BlockPos2 pos) {
        if (!this.canNavigate()) {
            return null;
        }
        return this.pathFinder.findPathToPosition(this.world, this.entity, pos, this.getPathSearchRange());
    }

    public Path getPathTo(double x, double y, double z) {
        // y is truncated while x and z are floored. For example, y -0.5 becomes 0, but x -0.5
        // becomes -1.
        return this.setBounds(new BlockPos2(MathHelper.floor(x), (int) y, MathHelper.floor(z)));
    }

    /** A path to the entity, or null. */
    public Path pathTo(Entity3 target) {
        if (!this.canNavigate()) {
            return null;
        }
        return this.pathFinder.findPathToEntity(this.world, this.entity, target, this.getPathSearchRange());
    }

    /** Finds a path to the position and follows it at the speed; false when there is none. */
    public boolean moveTo(double x, double y, double z, double speed) {
        return this.setPath(this.getPathTo(x, y, z), speed);
    }

    public boolean tryMoveTo(double x, double y, double z, double speed) {
        return this.moveTo(x, y, z, speed);
    }

    /** Finds a path to the entity and follows it at the speed; false when there is none. */
    public boolean insertIfBetter(Entity3 target, double speed) {
        Path path = this.pathTo(target);
        // The null check keeps the current path when no new one is found. moveTo with coordinates
        // clears it instead.
        return path != null && this.setPath(path, speed);
    }

    public boolean moveTo(Entity3 target, double speed) {
        return this.insertIfBetter(target, speed);
    }

    public boolean moveToEntity(Entity3 target, double speed) {
        return this.insertIfBetter(target, speed);
    }

    public boolean tryMoveToEntityLiving(Entity3 target, double speed) {
        return this.insertIfBetter(target, speed);
    }

    /** Follows the path (null clears it); false when there is nothing to walk. */
    public boolean setPath(Path path, double speed) {
        if (path == null) {
            this.currentPath = null;
            return false;
        }
        this.currentPath = path;
        // A new path clears the stuck flag left by the previous path.
        this.stuck = false;
        this.updateState();
        // This is checked after updateState, which may have cut the path to nothing. In that case
        // the path stays set but counts as finished.
        if (this.currentPath.getCurrentPathLength() == 0) {
            return false;
        }
        this.speed = speed;
        Vec3 pos = this.getEntityPosition();
        // The stuck window restarts here, so a mob is never judged by time spent before this path.
        this.ticksAtLastPos = this.totalTicks;
        this.lastPosCheck = pos;
        return true;
    }

    public Path getPath() {
        return this.currentPath;
    }

    /** Shortens the path before it is walked; the ground navigator drops the sunny part. */
    protected void updateState() {
    }

    /** One tick: advances along the path and tells the move helper where to go next. */
    public void updateNavigation() {
        // Ticks are counted even without a path, so the stuck window runs on total time.
        ++this.totalTicks;
        if (this.hasNoPath()) {
            return;
        }
        // When the mob cannot navigate, the index does not move, but the move helper is still
        // aimed at the current point.
        if (this.canNavigate()) {
            this.pathFollow();
        }
        if (!this.hasNoPath()) {
            Vec3 next = this.currentPath.getPosition(this.entity);
            this.entity.getMoveHelper().setTarget(next.x, next.y, next.z, this.speed);
        }
    }

    /**
     * Skips the points the mob has reached (on its level), then jumps ahead to the farthest point it
     * can walk to directly.
     */
    protected void pathFollow() {
        Vec3 pos = this.getEntityPosition();
        int length = this.currentPath.getCurrentPathLength();
        for (int i = this.currentPath.getCurrentPathIndex(); i < length; ++i) {
            // Only points on the mob's current block level are skipped or shortcut this tick. The
            // search stops at the first change of level.
            if (this.currentPath.get(i).y != (int) pos.y) {
                length = i;
                break;
            }
        }
        // This is the squared width, compared with squared distances. For example, width 0.9 gives
        // 0.81, which means within 0.9 blocks. Every reached point moves the index, so the last
        // one reached wins.
        float reach = this.entity.width * this.entity.width;
        for (int i = this.currentPath.getCurrentPathIndex(); i < length; ++i) {
            if (pos.squareDistanceTo(this.currentPath.getVectorFromIndex(this.entity, i)) < reach) {
                this.currentPath.setCurrentPathIndex(i + 1);
            }
        }
        // The box sizes are whole blocks. For example, width 0.9 gives 1, and height 1.8 gives 2.
        int width = MathHelper.ceil(this.entity.width);
        int height = (int) this.entity.height + 1;
        // The search runs from the farthest point back, so the first direct point found is the
        // farthest. It never goes behind the current index.
        for (int i = length - 1; i >= this.currentPath.getCurrentPathIndex(); --i) {
            if (this.isDirectPathBetweenPoints(pos, this.currentPath.getVectorFromIndex(this.entity, i), width, height,
                    width)) {
                this.currentPath.setCurrentPathIndex(i);
                break;
            }
        }
        this.checkForStuck(pos);
    }

    /** Drops the path when the mob has moved less than 1.5 blocks in the last 100 ticks. */
    protected void checkForStuck(Vec3 pos) {
        // The check runs only once more than 100 ticks have passed. 2.25 is 1.5 squared. The
        // window restarts whether or not the mob was stuck.
        if (this.totalTicks - this.ticksAtLastPos > 100) {
            this.stuck = pos.squareDistanceTo(this.lastPosCheck) < 2.25;
            if (this.stuck) {
                this.clearPath();
            }
            this.ticksAtLastPos = this.totalTicks;
            this.lastPosCheck = pos;
        }
    }

    public boolean isStuck() {
        return this.stuck;
    }

    public boolean hasNoPath() {
        return this.currentPath == null || this.currentPath.isFinished();
    }

    public boolean noPath() {
        return this.hasNoPath();
    }

    public boolean isDone() {
        return this.hasNoPath();
    }

    public boolean isIdle() {
        return this.hasNoPath();
    }

    public void clearPath() {
        this.currentPath = null;
    }

    public void stop() {
        this.clearPath();
    }

    /** In water or lava. */
    protected boolean isInLiquid() {
        return this.entity.isInWater() || this.entity.isInLava();
    }
}
