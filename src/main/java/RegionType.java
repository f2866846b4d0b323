/**
 * What a ray met: nothing, a block or an entity.
 */
public enum RegionType {
    MISS,
    BLOCK,
    ENTITY
}
