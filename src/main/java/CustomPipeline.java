import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * The shader pipeline's vertex arrays for a render chunk's vertex buffer: the 56-byte shader
 * vertex (position, colour, texture, lightmap, normal, then the extras VertexNormalBuilder writes:
 * the quad's mean texture coordinate, its tangent and the block's id data).
 */
public class CustomPipeline {
    /**
     * Byte layout: position is 3 floats at 0, colour 4 bytes at 12, texture 2 floats at 16,
     * lightmap 2 shorts at 24, normal 3 bytes at 28, then the extras at 32, 40 and 48. The last
     * ones are 3 shorts, which end at 54 and are padded to 56.
     */
    private static final int STRIDE = 56;

    public static void setupArrayPointers() {
        GL11.glVertexPointer(3, GL11.GL_FLOAT, STRIDE, 0L);
        GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, STRIDE, 12L);
        GL11.glTexCoordPointer(2, GL11.GL_FLOAT, STRIDE, 16L);
        // The lightmap pointer belongs to the lightmap unit. Switching back after it keeps later
        // texture pointer calls on the default unit.
        GLState.setClientActiveTexture(GLState.lightmapTextureUnit);
        GL11.glTexCoordPointer(2, GL11.GL_SHORT, STRIDE, 24L);
        GLState.setClientActiveTexture(GLState.defaultTextureUnit);
        GL11.glNormalPointer(GL11.GL_BYTE, STRIDE, 28L);
        GL20.glVertexAttribPointer(DebugRenderer.uvAttrib, 2, GL11.GL_FLOAT, false, STRIDE, 32L);
        GL20.glVertexAttribPointer(DebugRenderer.lightAttrib, 4, GL11.GL_SHORT, false, STRIDE, 40L);
        GL20.glVertexAttribPointer(DebugRenderer.normalAttrib, 3, GL11.GL_SHORT, false, STRIDE, 48L);
    }
}
