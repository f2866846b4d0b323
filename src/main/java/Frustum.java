import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * The camera's view volume: six planes taken from the current projection and model-view
 * matrices; a box is in view unless it lies wholly behind one plane. setPosition gives the
 * camera's world position, which the boxes are taken relative to.
 */
public class Frustum implements Cullable {
    private final float[][] planes = new float[6][4];
    private double x;
    private double y;
    private double z;

    /** Reads the planes from the GL matrices now set. */
    public void update() {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(16);
        float[] projection = new float[16];
        float[] modelView = new float[16];
        // Reads the matrices in effect at the call, so it must come after the camera is set up,
        // with a GL context current.
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, buffer);
        buffer.get(projection);
        // Rewinds the position that get left at 16, so the second read fills the buffer from the
        // start.
        buffer.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buffer);
        buffer.get(modelView);
        this.setMatrices(projection, modelView);
    }

    /** Sets the planes from column-major projection and model-view matrices. */
    public void setMatrices(float[] projection, float[] modelView) {
        float[] m = new float[16];
        for (int col = 0; col < 4; ++col) {
            for (int row = 0; row < 4; ++row) {
                float sum = 0.0F;
                for (int k = 0; k < 4; ++k) {
                    // m = projection × modelView, column-major: element (row, col) sums
                    // projection(row, k) × modelView(k, col).
                    sum += projection[k * 4 + row] * modelView[col * 4 + k];
                }
                m[col * 4 + row] = sum;
            }
        }
        for (int i = 0; i < 6; ++i) {
            // The planes come in order left and right (row 0), bottom and top (row 1), near and
            // far (row 2), each row 3 plus or minus that row. They aren't normalised; only the
            // sign of the test is used.
            int row = i / 2;
            float sign = i % 2 == 0 ? 1.0F : -1.0F;
            for (int c = 0; c < 4; ++c) {
                this.planes[i][c] = m[c * 4 + 3] + sign * m[c * 4 + row];
            }
        }
    }

    @Override
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean isInFrustum(BoundingBox box) {
        for (float[] p : this.planes) {
            // Picks the box corner furthest along each plane's normal; if even that lies behind,
            // the whole box is out.
            double px = (p[0] >= 0 ? box.maxX : box.minX) - this.x;
            double py = (p[1] >= 0 ? box.maxY : box.minY) - this.y;
            double pz = (p[2] >= 0 ? box.maxZ : box.minZ) - this.z;
            // Box coordinates are shifted by the camera position, so the model-view matrix must be
            // camera-relative.
            if (p[0] * px + p[1] * py + p[2] * pz + p[3] < 0.0D) {
                return false;
            }
        }
        return true;
    }
}
