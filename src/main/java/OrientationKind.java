/**
 * What one vertex format element holds.
 */
public enum OrientationKind {
    POSITION,
    NORMAL,
    COLOR,
    UV,
    PADDING
}
