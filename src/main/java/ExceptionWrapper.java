import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * Draws a finished buffer builder with the fixed pipeline: one client array per element of its vertex
 * format, then one glDrawArrays call, and resets the builder.
 * The fuller uploader with the shader hooks, VertexRenderer, waits in src/pending for the shader vertex
 * extras it calls.
 */
public class ExceptionWrapper {

    public void finish(BufferBuilder builder) {
        if (builder.getVertexCount() > 0) {
            Buffer format = builder.getFormat();
            int stride = format.getStride();
            ByteBuffer buffer = builder.getByteBuffer();
            List<ChunkManager> elements = format.getElements();
            for (int index = 0; index < elements.size(); ++index) {
                ChunkManager element = elements.get(index);
                int glType = element.getDescriptor().getGlMode();
                buffer.position(format.getElementOffset(index));
                switch (element.getKind()) {
                    case POSITION:
                        GL11.glVertexPointer(element.getComponentCount(), glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
                        break;
                    case UV:
                        if (element.getTextureIndex() != 0) {
                            break;
                        }
                        GL11.glTexCoordPointer(element.getComponentCount(), glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                        break;
                    case COLOR:
                        GL11.glColorPointer(element.getComponentCount(), glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
                        break;
                    case NORMAL:
                        GL11.glNormalPointer(glType, stride, buffer);
                        GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
                        break;
                    default:
                        break;
                }
            }
            GL11.glDrawArrays(builder.getDrawMode(), 0, builder.getVertexCount());
            GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
            GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
            GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
            GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
            GlStateManager.resetColor();
        }
        builder.reset();
    }
}
