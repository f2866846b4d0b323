/**
 * The side a baked face looks to, worked out from its corners: the normal of its first three
 * corners, taken to the nearest of the six directions.
 */
public class Checksum {
    public static Direction3 compute(int[] data) {
        // The data holds four corners of equal stride. Each corner starts with the float bits of
        // x, y and z.
        int step = data.length / 4;
        float[] a = corner(data, 0);
        float[] b = corner(data, step);
        float[] c = corner(data, 2 * step);
        float ux = a[0] - b[0], uy = a[1] - b[1], uz = a[2] - b[2];
        float vx = c[0] - b[0], vy = c[1] - b[1], vz = c[2] - b[2];
        // The cross product of (c - b) and (a - b). Reversing the corner order flips it to the
        // opposite side.
        float nx = vy * uz - vz * uy, ny = vz * ux - vx * uz, nz = vx * uy - vy * ux;
        Direction3 best = Direction3.UP;
        // Starts below any dot product. A zero normal makes every dot 0, so the first of
        // DIRECTIONS wins.
        float bestDot = -Float.MAX_VALUE;
        for (Direction3 side : Direction3.DIRECTIONS) {
            float dot = nx * side.getOffsetX() + ny * side.getOffsetY() + nz * side.getOffsetZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = side;
            }
        }
        return best;
    }

    private static float[] corner(int[] data, int offset) {
        return new float[] {Float.intBitsToFloat(data[offset]), Float.intBitsToFloat(data[offset + 1]), Float.intBitsToFloat(data[offset + 2])};
    }
}
