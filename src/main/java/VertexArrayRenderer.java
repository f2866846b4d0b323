/*
 * Draws each queued chunk render's buffer for one layer as GL quads, then restores shared GL state
 * and empties the queue.
 */
import org.lwjgl.opengl.GL11;

public class VertexArrayRenderer extends ChunkRenderBase {
    @Override
    public void render(ActionType action) {
       // Nothing is drawn and the queue is kept when the renderer is not dirty.
       if (!dirty) {
          return;
       }

       for (ChunkRender renderer : entries) {
          // The action's ordinal selects which layer's buffer is drawn.
          VertexBuffer renderPass = renderer.getLayer(action.ordinal());
    
          GlStateManager.pushMatrix();
          applyOffset(renderer);
          renderer.restoreModelView();
          // Binding must come before the pointer setup, because the pointer offsets refer to the
          // currently bound buffer.
          renderPass.bind();
          this.setupVertexArrays();
          renderPass.draw(GL11.GL_QUADS);
          GlStateManager.popMatrix();
       }
    
       // Unbinding the array buffer after the loop keeps later pointer calls from reading this
       // buffer.
       GLState.bindBuffer(GLState.arrayBufferTarget,  0);
       GlStateManager.resetColor();
       entries.clear();
    }

    private void setupVertexArrays() {
       // The custom pipeline sets up its own array pointers
       if (GameRules.isCustomPipelineActive()) {
          CustomPipeline.setupArrayPointers();
          return;
       }
    
       // Interleaved 28-byte vertices
       GL11.glVertexPointer(3, GL11.GL_FLOAT, 28, 0);
       GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 28, 12);
       GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 28, 16);
    
       GLState.setClientActiveTexture(GLState.lightmapTextureUnit);
       GL11.glTexCoordPointer(2, GL11.GL_SHORT, 28, 24);
       // Switching back leaves later texture-coordinate calls on the default unit.
       GLState.setClientActiveTexture(GLState.defaultTextureUnit);
    }
 
}
