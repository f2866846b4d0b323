/**
 * Eases a stored position toward each requested target at a rate tied to the wall-clock time
 * between calls, and returns the eased point.
 */
public class SmoothedPositionTracker {
    private Vec3 position = null;
    private long lastUpdateMillis = System.currentTimeMillis();

    public Vec3 smoothTo(double x, double y, double z) {
        if (position == null) {
            position = new Vec3(x, y, z);
            return position;
        }

        long now = System.currentTimeMillis();
        long deltaMillis = now - lastUpdateMillis;
        // Calls within the same millisecond return the current point and keep the old timestamp.
        if (deltaMillis == 0) return position;
        lastUpdateMillis = now;

        boolean isStatic = Math.abs(x - position.x) < 0.004 &&
                           Math.abs(y - position.y) < 0.004 &&
                           Math.abs(z - position.z) < 0.004;
        if (isStatic) return position;
        // Moves by the fraction of the gap equal to elapsed seconds, capped at 1, so 250 ms covers
        // a quarter.
        double ratio = MathHelper.clamp(deltaMillis * 0.001, 0.0, 1.0);

        double nextX = position.x + (x - position.x) * ratio;
        double nextY = position.y + (y - position.y) * ratio;
        double nextZ = position.z + (z - position.z) * ratio;
        position = new Vec3(nextX, nextY, nextZ);
        return position;
    }
}
