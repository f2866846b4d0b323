/**
 * Draws a finished buffer builder and resets it: the vertex uploader VertexRenderer under the name
 * the tessellator and the world renderer call.
 */
public class ExceptionWrapper extends VertexRenderer {

    public void finish(BufferBuilder builder) {
        // finish only forwards to VertexRenderer.draw.
        this.draw(builder);
    }
}
