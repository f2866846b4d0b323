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
        // Scans all sixteen rotations; each angle pair matches at most one.
        for (Category rotation : values()) {
            if (rotation.x == x && rotation.y == y) {
                return rotation;
            }
        }
        return null;
    }

    /** Turns a point of the block (0 to 1 on each axis) about the block's centre: x first, then y. */
    public float[] apply(float[] point) {
        float x = point[0] - 0.5F, y = point[1] - 0.5F, z = point[2] - 0.5F;
        // Each x quarter turn maps (y, z) to (-z, y). For example, the top centre (0, 0.5, 0)
        // about the centre becomes (0, 0, 0.5).
        for (int i = 0; i < this.x / 90; ++i) {
            float t = y;
            y = -z;
            z = t;
        }
        // Each y quarter turn maps (x, z) to (-z, x), applied after all the x turns.
        for (int i = 0; i < this.y / 90; ++i) {
            float t = x;
            x = -z;
            z = t;
        }
        return new float[] {x + 0.5F, y + 0.5F, z + 0.5F};
    }

    /** The side that the given side faces after this rotation. */
    public Direction3 apply(Direction3 side) {
        // Offset plus 0.5 is the point one block out from the centre in the side's direction;
        // rotating it gives the new direction.
        float[] p = this.apply(new float[] {side.getOffsetX() + 0.5F, side.getOffsetY() + 0.5F, side.getOffsetZ() + 0.5F});
        for (Direction3 d : Direction3.DIRECTIONS) {
            if (Math.round(p[0] - 0.5F) == d.getOffsetX() && Math.round(p[1] - 0.5F) == d.getOffsetY() && Math.round(p[2] - 0.5F) == d.getOffsetZ()) {
                return d;
            }
        }
        // Reached only when no direction matches the rounded point.
        return side;
    }
}
