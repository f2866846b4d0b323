import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

/**
 * Static front to the OpenGL state calls that the drawing code makes.
 */
public class GlStateManager {

    public static void clear(int mask) {
        // The mask is an OR of buffer bits, such as GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT.
        GL11.glClear(mask);
    }

    public static void matrixMode(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }

    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) {
        // Multiplies the current matrix by the projection, so it usually follows loadIdentity.
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }

    public static void translate(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void pushMatrix() {
        // Every push needs a matching pop; OpenGL's matrix stacks have a limited depth and report
        // an overflow when it is exceeded.
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    /** Turns by angle degrees about the axis (x, y, z). */
    public static void rotate(float angle, float x, float y, float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    public static void scale(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    /** Saves the enable flags and turns texturing off, for untextured drawing until popState. */
    public static void pushState() {
        // GL_ENABLE_BIT saves every enable flag, GL_TEXTURE_2D included, so popState brings
        // texturing back to what it was. Each call needs exactly one popState.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    /** Restores the enable flags saved by pushState. */
    public static void popState() {
        GL11.glPopAttrib();
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void enableCull() {
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void disableCull() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    /** Which faces culling drops (GL_FRONT 1028, GL_BACK 1029). */
    public static void cullFace(int mode) {
        GL11.glCullFace(mode);
    }

    /** Blending on when it is off, off when it is on. */
    public static void toggleBlend() {
        // The flag is read back from OpenGL on every call; no cached state is kept.
        if (GL11.glIsEnabled(GL11.GL_BLEND)) {
            disableBlend();
        } else {
            enableBlend();
        }
    }

    public static void depthMask(boolean flag) {
        GL11.glDepthMask(flag);
    }

    public static void blendFunc(int srcFactor, int dstFactor) {
        GL11.glBlendFunc(srcFactor, dstFactor);
    }

    public static void enableLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void blendFunc(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        // The alpha factors are set apart from the colour factors; this needs OpenGL 1.4.
        GL14.glBlendFuncSeparate(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
    }

    public static void enableAlpha() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    /** The depth offset of polygons drawn while GL_POLYGON_OFFSET_FILL is on. */
    public static void polygonOffset(float factor, float units) {
        GL11.glPolygonOffset(factor, units);
    }

    public static void disableAlpha() {
        GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    public static void enableRescale() {
        // Same as enableRescaleNormal, under a shorter name.
        enableRescaleNormal();
    }

    public static void disableRescale() {
        disableRescaleNormal();
    }

    public static void enableRescaleNormal() {
        // GL_RESCALE_NORMAL (OpenGL 1.2) rescales normals by a uniform model-view scale, so scaled
        // models keep unit normals.
        GL11.glEnable(org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL);
    }

    public static void disableRescaleNormal() {
        GL11.glDisable(org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL);
    }

    public static void enableTexture2D() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void disableTexture2D() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void bindTexture(int texture) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    public static void deleteTexture(int texture) {
        // Deletes one texture name; OpenGL ignores 0 and names that were never made.
        GL11.glDeleteTextures(texture);
    }

    public static void viewport(int x, int y, int width, int height) {
        GL11.glViewport(x, y, width, height);
    }

    public static void callList(int list) {
        GL11.glCallList(list);
    }

    /** After a display list drew: the colour back to white (a list may leave its own colour set). */
    public static void restoreState() {
        resetColor();
    }

    public static void resetColor() {
        // Opaque white, so later drawing shows textures with their own colours.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static void color(float red, float green, float blue) {
        // Alpha 1: fully opaque.
        color(red, green, blue, 1.0F);
    }

    public static void color(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    /** Reads the OpenGL float state (such as the model-view matrix, 2982) into the buffer. */
    public static void getFloat(int name, java.nio.FloatBuffer into) {
        // The buffer must have room for the value; a matrix takes 16 floats.
        GL11.glGetFloat(name, into);
    }

    public static void multMatrix(java.nio.FloatBuffer matrix) {
        // The buffer holds 16 floats in column-major order.
        GL11.glMultMatrix(matrix);
    }

    /** Switches the fixed-pipeline light of the index (0 is GL_LIGHT0) on. */
    public static void enableLight(int light) {
        // The light constants are consecutive, so index 1 is GL_LIGHT1. The index must stay below
        // GL_MAX_LIGHTS, which is at least 8.
        GL11.glEnable(GL11.GL_LIGHT0 + light);
    }

    public static void disableLight(int light) {
        GL11.glDisable(GL11.GL_LIGHT0 + light);
    }

    /** Lets the current colour set the material's colour of the given face and kind. */
    public static void enableColorMaterial() {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
    }

    public static void disableColorMaterial() {
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    public static void colorMaterial(int face, int mode) {
        GL11.glColorMaterial(face, mode);
    }

    public static void shadeModel(int mode) {
        GL11.glShadeModel(mode);
    }
}
