/**
 * What one vertex format element holds.
 */
public enum OrientationKind {
    /**
     * ONE to FIVE below are further names for these constants, not extra kinds.
     */
    POSITION,
    NORMAL,
    COLOR,
    UV,
    PADDING,
    /** A shader's generic vertex attribute, at the element's own index. */
    INDEXED;

    /** The names that the shader vertex formats use for the same kinds. */
    public static final OrientationKind ONE = POSITION, TWO = COLOR, THREE = UV, FOUR = PADDING, FIVE = NORMAL;
}
