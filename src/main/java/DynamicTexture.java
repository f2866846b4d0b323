import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * An off-screen framebuffer with a colour texture (and a depth buffer if asked) that drawing can be
 * sent into and that is then drawn to the window in one quad. Every call does nothing where the
 * context has no framebuffers (see GLState.isActive).
 */
public class DynamicTexture {

    private final int width;
    private final int height;
    /**
     * -1 marks a handle never made: all three when the context lacks framebuffers, the depth
     * buffer when none was asked.
     */
    private int framebuffer = -1;
    private int colorTexture = -1;
    private int depthBuffer = -1;

    public DynamicTexture(int width, int height, boolean useDepth) {
        this.width = width;
        this.height = height;
        if (!GLState.isActive()) {
            return;
        }
        this.framebuffer = GL30.glGenFramebuffers();
        this.colorTexture = GL11.glGenTextures();
        GlStateManager.bindTexture(this.colorTexture);
        // Null data allocates storage without filling it; upload clears it before use.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.framebuffer);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, this.colorTexture, 0);
        if (useDepth) {
            this.depthBuffer = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, this.depthBuffer);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL11.GL_DEPTH_COMPONENT, width, height);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, this.depthBuffer);
        }
        // Both bindings go back to 0, so creating this leaves drawing aimed at the window and no
        // texture bound.
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        GlStateManager.bindTexture(0);
    }

    /** Sets the minifying and magnifying filter of the colour texture, e.g. 9728 (GL_NEAREST). */
    public void setFilter(int filter) {
        if (this.colorTexture < 0) {
            return;
        }
        GlStateManager.bindTexture(this.colorTexture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GlStateManager.bindTexture(0);
    }

    /** Clears the framebuffer's colour and depth. */
    public void upload() {
        if (this.framebuffer < 0) {
            return;
        }
        setBlurred(true);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GL11.glClear(this.depthBuffer < 0 ? GL11.GL_COLOR_BUFFER_BIT : GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        // Unbinds afterwards; setBlurred must be called again before drawing into it.
        unbind();
    }

    /** Sends later drawing into the framebuffer; with the flag set the viewport is fitted to it too. */
    public void setBlurred(boolean setViewport) {
        if (this.framebuffer < 0) {
            return;
        }
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.framebuffer);
        if (setViewport) {
            // Unbind doesn't restore the viewport; whoever draws to the window next must reset it.
            GlStateManager.viewport(0, 0, this.width, this.height);
        }
    }

    /** Sends drawing back to the window. */
    public void unbind() {
        if (this.framebuffer >= 0) {
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        }
    }

    /** Draws the colour texture over a window of the given size. */
    public void render(int width, int height) {
        if (this.colorTexture < 0) {
            return;
        }
        GlStateManager.matrixMode(GL11.GL_PROJECTION);
        GlStateManager.loadIdentity();
        // Top-left origin with y down, in window pixels; the quad moved to z -2000 sits inside the
        // 1000 to 3000 range.
        GlStateManager.ortho(0.0D, width, height, 0.0D, 1000.0D, 3000.0D);
        GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        GlStateManager.loadIdentity();
        GlStateManager.translate(0.0F, 0.0F, -2000.0F);
        GlStateManager.viewport(0, 0, width, height);
        GlStateManager.enableTexture2D();
        // The quad replaces what is underneath rather than mixing with it.
        GL11.glDisable(GL11.GL_BLEND);
        GlStateManager.resetColor();
        GlStateManager.bindTexture(this.colorTexture);
        GL11.glBegin(GL11.GL_QUADS);
        // Texture v = 0 goes to y = height, the bottom edge, because GL textures start bottom-left
        // while this projection puts y = 0 at the top; this keeps the image upright.
        GL11.glTexCoord2f(0.0F, 0.0F);
        GL11.glVertex3f(0.0F, height, 0.0F);
        GL11.glTexCoord2f(1.0F, 0.0F);
        GL11.glVertex3f(width, height, 0.0F);
        GL11.glTexCoord2f(1.0F, 1.0F);
        GL11.glVertex3f(width, 0.0F, 0.0F);
        GL11.glTexCoord2f(0.0F, 1.0F);
        GL11.glVertex3f(0.0F, 0.0F, 0.0F);
        GL11.glEnd();
        // Projection, modelview and viewport are left set for this quad.
        GlStateManager.bindTexture(0);
    }
}
