/*
 * Implements GlWrapper by passing each call to LWJGL's OpenGL 1.1 bindings, plus checks for two
 * extensions. Beyond passing calls on, it keeps the display size from initDisplay so enterOrtho
 * can build a centred pixel projection. It also keeps a copy of the last color set, with alpha
 * multiplied by alphaScale, which getCurrentColor returns. width and height stay zero until
 * initDisplay runs, so initDisplay comes first. The GL calls need a current OpenGL context on the
 * calling thread.
 */
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.EXTSecondaryColor;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

/**
 * Keeps the size given to initDisplay and the last color set through setColor.
 */
public class GlWrapper2 implements GlWrapper
{
    private int width;
    private int height;
    private float[] currentColor = null;
    
    {
        // Starts as opaque white, which matches OpenGL's default current color, so getCurrentColor
        // gives a true value before any setColor call.
        currentColor = new float[] {
                1F, 1F, 1F, 1F
        };
    }
    
    /**
     * Multiplies only the alpha given to setColor; for example, alpha 0.8 with scale 0.5 is stored
     * and sent as 0.4. The field is public, so it can be changed directly as well as through
     * setAlphaScale.
     */
    public float alphaScale = 1F;

    /**
     * Must run before enterOrtho, which builds its projection from the width and height stored
     * here.
     */
    public void initDisplay(int i, int j)
    {
        width = i;
        height = j;
        GL11.glGetString(GL11.GL_EXTENSIONS);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        // With depth testing and lighting off and source-alpha blending on, later drawing lands
        // over earlier drawing in call order and keeps its translucency.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);
        // Clears to transparent black, and the viewport then covers the whole i by j area.
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GL11.glClearDepth(1.0D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glViewport(0, 0, i, j);
        // Leaves modelview as the current matrix mode, so transforms issued after setup apply to
        // it.
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
    }

    public void enterOrtho(int i, int j)
    {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // Maps x from 0 to width and y from height down to 0, so the origin sits at the top-left
        // and y grows downward in pixel units.
        GL11.glOrtho(0.0D, width, height, 0.0D, 1.0D, -1D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        // Centres an i by j area in the display: with an 800x600 display and i=640, j=480 the
        // shift is (80, 60). The int division runs before the float conversion, so an odd
        // difference loses the half pixel, e.g. 801-640 gives 80. The translate multiplies onto
        // the current modelview matrix, so repeated calls without loadIdentity or push/pop pile
        // up.
        GL11.glTranslatef((width - i) / 2, (height - j) / 2, 0F);
    }

    public void begin(int mode)
    {
        GL11.glBegin(mode);
    }

    public void bindTexture(int i, int j)
    {
        GL11.glBindTexture(i, j);
    }

    public void setBlendFunc(int sfactor, int dfactor)
    {
        GL11.glBlendFunc(sfactor, dfactor);
    }

    public void callList(int list)
    {
        GL11.glCallList(list);
    }

    public void clear(int mask)
    {
        GL11.glClear(mask);
    }

    public void setClearColor(float f, float f1, float f2, float f3)
    {
        GL11.glClearColor(f, f1, f2, f3);
    }

    public void setClipPlane(int plane, DoubleBuffer equation)
    {
        GL11.glClipPlane(plane, equation);
    }

    public void setColor(float f, float f1, float f2, float f3)
    {
        // Only alpha is scaled; red, green and blue pass through unchanged.
        float f4 = f3 * alphaScale;

        // Writes into the same array that getCurrentColor hands out, so anyone holding that array
        // sees this update.
        currentColor[0] = f;
        currentColor[1] = f1;
        currentColor[2] = f2;
        currentColor[3] = f4;

        GL11.glColor4f(f, f1, f2, f4);
    }

    public void setColorMask(boolean flag, boolean flag1, boolean flag2, boolean flag3)
    {
        GL11.glColorMask(flag, flag1, flag2, flag3);
    }

    /**
     * The width and height parameters here shadow the display-size fields and go straight to GL;
     * the same holds in readPixels, texImage2D and texSubImage2D.
     */
    public void copyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border)
    {
        GL11.glCopyTexImage2D(target, level, internalFormat, x, y, width, height, border);
    }

    public void deleteTextures(IntBuffer intbuffer)
    {
        GL11.glDeleteTextures(intbuffer);
    }

    public void disable(int i)
    {
        GL11.glDisable(i);
    }

    public void enable(int i)
    {
        GL11.glEnable(i);
    }

    public void end()
    {
        GL11.glEnd();
    }

    public void endList()
    {
        GL11.glEndList();
    }

    public int genLists(int range)
    {
        return GL11.glGenLists(range);
    }

    /**
     * GL writes the queried values into the buffer starting at its position, so the buffer needs
     * room for as many values as the parameter returns.
     */
    public void getFloatv(int i, FloatBuffer floatbuffer)
    {
        GL11.glGetFloat(i, floatbuffer);
    }

    public void getIntegerv(int i, IntBuffer intbuffer)
    {
        GL11.glGetInteger(i, intbuffer);
    }

    public void getTexImage(int target, int level, int format, int type, ByteBuffer pixels)
    {
        GL11.glGetTexImage(target, level, format, type, pixels);
    }

    public void setLineWidth(float f)
    {
        GL11.glLineWidth(f);
    }

    public void loadIdentity()
    {
        GL11.glLoadIdentity();
    }

    public void newList(int list, int mode)
    {
        GL11.glNewList(list, mode);
    }

    public void setPointSize(float size)
    {
        GL11.glPointSize(size);
    }

    public void popMatrix()
    {
        GL11.glPopMatrix();
    }

    public void pushMatrix()
    {
        GL11.glPushMatrix();
    }

    public void readPixels(int x, int y, int width, int height, int format, int type, ByteBuffer pixels)
    {
        GL11.glReadPixels(x, y, width, height, format, type, pixels);
    }

    public void rotate(float f, float f1, float f2, float f3)
    {
        GL11.glRotatef(f, f1, f2, f3);
    }

    public void scale(float x, float y, float z)
    {
        GL11.glScalef(x, y, z);
    }

    public void setScissor(int x, int y, int width, int height)
    {
        GL11.glScissor(x, y, width, height);
    }

    public void setTexCoord(float s, float t)
    {
        GL11.glTexCoord2f(s, t);
    }

    public void texEnv(int target, int pname, int param)
    {
        GL11.glTexEnvi(target, pname, param);
    }

    public void translate(float x, float y, float z)
    {
        GL11.glTranslatef(x, y, z);
    }

    public void vertex2f(float x, float y)
    {
        GL11.glVertex2f(x, y);
    }

    public void vertex3f(float x, float y, float z)
    {
        GL11.glVertex3f(x, y, z);
    }

    public void finish()
    {
    }

    public void texParameter(int target, int pname, int param)
    {
        GL11.glTexParameteri(target, pname, param);
    }

    /**
     * Returns the stored array itself, not a copy; changing its entries alters what later callers
     * read but does not change the GL color.
     */
    public float[] getCurrentColor()
    {
        return currentColor;
    }

    public void deleteLists(int list, int range)
    {
        GL11.glDeleteLists(list, range);
    }

    /**
     * The float is widened to the double that glClearDepth takes.
     */
    public void setClearDepth(float f)
    {
        GL11.glClearDepth(f);
    }

    public void setDepthFunc(int func)
    {
        GL11.glDepthFunc(func);
    }

    public void setDepthMask(boolean depthMask)
    {
        GL11.glDepthMask(depthMask);
    }

    public void setAlphaScale(float scale)
    {
        alphaScale = scale;
    }

    public void loadMatrixF(FloatBuffer matrix)
    {
        GL11.glLoadMatrix(matrix);
    }

    public void genTextures(IntBuffer textures)
    {
        GL11.glGenTextures(textures);
    }

    public void getError()
    {
        // glGetError returns the oldest error flag and clears it; the value is not passed back to
        // the caller.
        GL11.glGetError();
    }

    public void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels)
    {
        GL11.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
    }

    public void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, ByteBuffer pixels)
    {
        GL11.glTexSubImage2D(target, level, xOffset, yOffset, width, height, format, type, pixels);
    }

    public boolean canTextureMirrorClamp()
    {
        // Reads the capability flags of the context current on this thread.
        return GLContext.getCapabilities().GL_EXT_texture_mirror_clamp;
    }

    public boolean canSecondaryColor()
    {
        return GLContext.getCapabilities().GL_EXT_secondary_color;
    }

    /**
     * Needs the secondary color extension, which canSecondaryColor reports.
     */
    public void setSecondaryColor(byte red, byte green, byte blue)
    {
        EXTSecondaryColor.glSecondaryColor3ubEXT(red, green, blue);
    }
}
