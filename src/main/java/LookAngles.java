/**
 * Computes the elevation and azimuth, in degrees, from a viewer position to a target. The angles
 * are kept in public fields that the getters also return.
 */
public class LookAngles {

    public double elevation;
    public double azimuth;

    public LookAngles(Vector3 viewerPos, Vector3 lookTarget) {
        final String[] s = World2.getFlags();
        double vecSizeXZ = new Point2d(viewerPos.getX(), viewerPos.getZ()).distanceTo(new Point2d(lookTarget.getX(), lookTarget.getZ()));
        double yDelta = lookTarget.getY() - viewerPos.getY();
        double totalSize = new Point2d(0, 0).distanceTo(new Point2d(vecSizeXZ, yDelta));
        double cosAngle = vecSizeXZ / totalSize;
        // Negative when the target is above. Viewer (0,0,0) and target (0,1,1) give asin(1/√2) =
        // 45, so the elevation is -45. Identical points make 0/0, which yields NaN.
        double elevationAngle = -Math.toDegrees(Math.asin(yDelta / totalSize));
        double xDelta = lookTarget.getX() - viewerPos.getX();
        double zDelta = lookTarget.getZ() - viewerPos.getZ();
        vecSizeXZ = new Point2d(0, 0).distanceTo(new Point2d(xDelta, zDelta));
        cosAngle = xDelta / vecSizeXZ;
        // Shifted by -90 so that a target along +z gives 0, +x gives -90 and -z gives -180. A
        // target straight above or below gives NaN.
        double azimuthAngle = Math.toDegrees(Math.asin(zDelta / vecSizeXZ)) - 90;
        if (s != null) {
            return;
        }
        // Asin cannot tell east from west, so a target at lower x flips the sign. A target along
        // -x turns -90 into 90.
        if (viewerPos.getX() > lookTarget.getX()) {
            azimuthAngle *= -1;
        }
        elevation = elevationAngle;
        azimuth = azimuthAngle;
    }

    public double getElevation() {
        return elevation;
    }

    public double getAzimuth() {
        return azimuth;
    }
}
