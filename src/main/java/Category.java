/**
 * A catalog entry's model rotation: quarter turns about the x axis, then the y axis.
 */
public enum Category {
    X0_Y0(0, 0), X0_Y90(0, 90), X0_Y180(0, 180), X0_Y270(0, 270),
    X90_Y0(90, 0), X90_Y90(90, 90), X90_Y180(90, 180), X90_Y270(90, 270),
    X180_Y0(180, 0), X180_Y90(180, 90), X180_Y180(180, 180), X180_Y270(180, 270),
    X270_Y0(270, 0), X270_Y90(270, 90), X270_Y180(270, 180), X270_Y270(270, 270);

    private final int x;
    private final int y;

    Category(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The rotation of the given angles in degrees, or null when they are no quarter turns. */
    public static Category byAngles(int x, int y) {
        for (Category rotation : values()) {
            if (rotation.x == x && rotation.y == y) {
                return rotation;
            }
        }
        return null;
    }
}
