/**
 * The standing sign's rotation: one of 16 steps around the vertical, stored as its metadata.
 */
public final class RotationProperty {
    /**
     * There are 16 steps of 22.5 degrees, 0 to 15, which fit in four bits of metadata.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 15);

    private RotationProperty() {
    }
}
