/**
 * Where a kind of mob may spawn: standing on the ground, or in water.
 */
public enum SpawnPlacementType {
    /**
     * The default for a mob the table leaves out, except on water tries.
     */
    ON_GROUND,
    IN_WATER
}
