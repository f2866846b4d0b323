import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

/**
 * Owns one GL array buffer, created in the constructor. upload fills it with static vertex bytes
 * and records how many vertices they hold. draw issues glDrawArrays over that count, and delete
 * frees the buffer id.
 */
public class VertexBuffer {

    private int vboId;
    private final Buffer format;
    private int vertexCount;
    public VertexBuffer(Buffer format) {
        this.format = format;
        this.vboId = GLState.genBuffer();
    }

    public void bind() {
        GLState.bindBuffer(GLState.ARRAY_BUFFER, this.vboId);
    }

    /**
     * upload leaves the buffer unbound, so bind must be called before draw.
     */
    public void upload(ByteBuffer vertices) {
        this.bind();
        GLState.bufferData(GLState.ARRAY_BUFFER, vertices, GL15.GL_STATIC_DRAW);
        this.unbind();
        // The count is the bytes up to the limit divided by the vertex size: 96 bytes at 24 per
        // vertex gives 4. A partial trailing vertex is dropped.
        this.vertexCount = vertices.limit() / this.format.getVertexSize();
    }

    public void draw(int mode) {
        // Draws from vertex 0 of whichever array buffer is currently bound.
        GL11.glDrawArrays(mode, 0, vertexCount);
    }

    public void unbind() {
        GLState.bindBuffer(GLState.ARRAY_BUFFER, 0);
    }

    public void delete() {
        String[] strings = World2.getKeys();
        if(strings == null && this.vboId<0) return;
        GLState.deleteBuffer(this.vboId);
        // -1 marks the buffer as freed.
        this.vboId = -1;

    }


}
