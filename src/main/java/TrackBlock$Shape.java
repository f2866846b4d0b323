/**
 * The shape of a rail: straight along an axis, rising toward a side, or one of the four curves.
 * The powered-rail filters name the curves otherwise (IDLE.. and CONNECTING.., in the same order).
 */
public enum TrackBlock$Shape {
    NORTH_SOUTH,
    EAST_WEST,
    ASCENDING_EAST,
    ASCENDING_WEST,
    ASCENDING_NORTH,
    ASCENDING_SOUTH,
    SOUTH_EAST,
    SOUTH_WEST,
    NORTH_WEST,
    NORTH_EAST;

    /**
     * These are aliases of the curve constants, not new values. IDLE == CONNECTING == SOUTH_EAST,
     * and they share ordinals and meta.
     */
    public static final TrackBlock$Shape IDLE = SOUTH_EAST, PENDING = SOUTH_WEST, CLOSING = NORTH_WEST, CLOSED = NORTH_EAST;
    public static final TrackBlock$Shape CONNECTING = SOUTH_EAST, HANDSHAKING = SOUTH_WEST, LOGGING_IN = NORTH_WEST,
            DISCONNECTED = NORTH_EAST;

    /**
     * The ascending shapes are exactly ordinals 2 to 5.
     */
    public boolean isAscending() {
        return this == ASCENDING_NORTH || this == ASCENDING_EAST || this == ASCENDING_SOUTH || this == ASCENDING_WEST;
    }
}
