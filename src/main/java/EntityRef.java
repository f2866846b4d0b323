/**
 * A kind that reports its type ({@link EntityType}): the flower kinds the flower block takes as its type property
 * ({@link Block#KIND}, set by {@link RandomScatterGenerator}), matched against a filter's type by {@code EntityFilter$1} and
 * against a given type by {@code EntityRef$1}. Only {@code NONE} is named by a caller (MarshBiome, its flower kind); it
 * takes the default type, NORMAL.
 */
public enum EntityRef {
    /**
     * The only kind. Its type is fixed here, so getEntityType always returns NORMAL.
     */
    NONE(EntityType.NORMAL);

    private final EntityType entityType;

    EntityRef(EntityType entityType) {
        this.entityType = entityType;
    }

    /** The type of this kind. */
    public EntityType getEntityType() {
        return this.entityType;
    }
}
