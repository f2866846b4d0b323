/**
 * Whether the world border's size is moving, and which way.
 */
public enum AnimationState {
    /**
     * STATIONARY means the size is not moving.
     */
    GROWING,
    SHRINKING,
    STATIONARY
}
