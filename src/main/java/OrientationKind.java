/**
 * What one vertex format element holds.
 */
public enum OrientationKind {
    POSITION,
    NORMAL,
    COLOR,
    UV,
    PADDING;

    /** The names that the shader vertex formats use for the same kinds. */
    public static final OrientationKind ONE = POSITION, TWO = COLOR, THREE = UV, FOUR = PADDING, FIVE = NORMAL;
}
