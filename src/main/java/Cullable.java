/**
 * Tests bounding boxes against a view volume that can be repositioned.
 */
public interface Cullable {

    boolean isInFrustum(BoundingBox box);

    void setPosition(double x, double y, double z);
}
