/**
 * Where a ray met something: the kind of hit, the point, the block and the face it entered through,
 * or the entity.
 */
public class HitResult {

    public final RegionType type;
    public final Vec3 hitVec;
    public final Direction3 sideHit;
    private final BlockPos2 blockPos;
    /**
     * Set only by the entity constructor; null for a block or any other hit.
     */
    public Entity3 entityHit;

    public HitResult(Vec3 hitVec, Direction3 sideHit, BlockPos2 blockPos) {
        this(RegionType.BLOCK, hitVec, sideHit, blockPos);
    }

    public HitResult(RegionType type, Vec3 hitVec, Direction3 sideHit, BlockPos2 blockPos) {
        this.type = type;
        this.hitVec = hitVec;
        this.sideHit = sideHit;
        this.blockPos = blockPos;
    }

    /** A hit on the entity at the point. */
    public HitResult(Entity3 entity, Vec3 hitVec) {
        // An entity hit has no face. Its block position is the entity's own block, so getBlockPos
        // is never null here.
        this(RegionType.ENTITY, hitVec, null, new BlockPos2(entity));
        this.entityHit = entity;
    }

    public BlockPos2 getBlockPos() {
        return this.blockPos;
    }

    /**
     * Returns the same value as getBlockPos.
     */
    public BlockPos2 getPos() {
        return this.blockPos;
    }
}
