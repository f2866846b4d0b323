/**
 * The shape of a rail: straight along an axis, rising toward a side, or one of the four curves
 * (named as the powered-rail filter names them: south-east, south-west, north-west, north-east).
 */
public enum ConnectionState {
    NORTH_SOUTH,
    EAST_WEST,
    ASCENDING_EAST,
    ASCENDING_WEST,
    ASCENDING_NORTH,
    ASCENDING_SOUTH,
    IDLE,
    PENDING,
    CLOSING,
    CLOSED;

    public boolean isAscending() {
        return this == ASCENDING_NORTH || this == ASCENDING_EAST || this == ASCENDING_SOUTH || this == ASCENDING_WEST;
    }
}
