/*
 * Declares a rendering interface made of named integer codes plus methods shaped like OpenGL
 * immediate-mode calls. These cover the matrix stack, display lists, textures, blending, clipping,
 * scissoring and pixel reads. Callers pass the constants as the int arguments of enable, disable,
 * texParameter, setBlendFunc and similar methods. The interface holds no state of its own, so all
 * behaviour, including error handling, comes from whichever implementation is supplied.
 */
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public interface GlWrapper
{
	/**
	 * These are integer codes named after the capability, format, filter or mode they select. They
	 * are meant as the int arguments of the methods below.
	 */
	public static final int TEXTURE_2D = 3553;
	public static final int RGBA = 6408;
	public static final int RGB = 6407;
	public static final int UNSIGNED_BYTE = 5121;
	public static final int LINEAR = 9729;
	public static final int NEAREST = 9728;
	public static final int TEXTURE_MIN_FILTER = 10241;
	public static final int TEXTURE_MAG_FILTER = 10240;
	public static final int POINT_SMOOTH = 2832;
	public static final int POLYGON_SMOOTH = 2881;
	public static final int LINE_SMOOTH = 2848;
	public static final int SCISSOR_TEST = 3089;
	public static final int MODULATE = 8448;
	public static final int TEXTURE_ENV = 8960;
	public static final int TEXTURE_ENV_MODE = 8704;
	public static final int QUADS = 7;
	/**
	 * ZERO through SIX are plain numeric arguments. SRC_COLOR_ONE shares the value 1 with ONE, and
	 * RGBA8 shares 6408 with RGBA, so each pair selects the same code.
	 */
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int THREE = 3;
	public static final int FOUR = 4;
	public static final int SIX = 6;
	public static final int SRC_ALPHA = 770;
	public static final int SRC_COLOR_ONE = 1;
	public static final int ONE_MINUS_DST_ALPHA = 773;
	public static final int DST_ALPHA = 772;
	public static final int ONE_MINUS_SRC_ALPHA = 771;
	public static final int COMPILE = 4864;
	public static final int MAX_TEXTURE_SIZE = 3379;
	public static final int COLOR_BUFFER_BIT = 16384;
	public static final int DEPTH_BUFFER_BIT = 256;
	public static final int BLEND = 3042;
	public static final int COLOR_CLEAR_VALUE = 3106;
	public static final int LINE_WIDTH = 2849;
	public static final int CLIP_PLANE0 = 12288;
	public static final int CLIP_PLANE1 = 12289;
	public static final int CLIP_PLANE2 = 12290;
	public static final int CLIP_PLANE3 = 12291;
	public static final int COMPILE_AND_EXECUTE = 4865;
	public static final int RGBA8 = 6408;
	public static final int RGBA16 = 32859;
	public static final int BGRA = 32993;
	public static final int MIRROR_CLAMP_TO_EDGE = 34627;
	public static final int TEXTURE_WRAP_S = 10242;
	public static final int TEXTURE_WRAP_T = 10243;
	public static final int CLAMP = 10496;
	public static final int COLOR_SUM = 33880;
	public static final int ALWAYS = 519;
	public static final int DEPTH_TEST = 2929;
	public static final int NOTEQUAL = 517;
	public static final int EQUAL = 514;
	public static final int SRC_COLOR = 768;
	public static final int ONE_MINUS_SRC_COLOR = 769;
	public static final int MODELVIEW_MATRIX = 2982;

	void finish();

	void initDisplay(int width, int height);

	void enterOrtho(int width, int height);

	void setClearColor(float red, float green, float blue, float alpha);

	void setClipPlane(int plane, DoubleBuffer equation);

	void setScissor(int x, int y, int width, int height);

	void setClearDepth(float depth);

	void clear(int mask);

	void setColorMask(boolean red, boolean green, boolean blue, boolean alpha);

	void loadIdentity();

	/**
	 * Query methods write their results into the caller's buffer instead of returning them. That
	 * buffer needs room for every value the named query produces.
	 */
	void getIntegerv(int name, IntBuffer params);

	void getFloatv(int name, FloatBuffer params);

	void enable(int cap);

	void disable(int cap);

	void bindTexture(int target, int texture);

	void getTexImage(int target, int level, int format, int type, ByteBuffer pixels);

	void deleteTextures(IntBuffer textures);

	void setColor(float red, float green, float blue, float alpha);

	void setTexCoord(float s, float t);

	void vertex3f(float x, float y, float z);

	void vertex2f(float x, float y);

	void rotate(float angle, float x, float y, float z);

	void translate(float x, float y, float z);

	/**
	 * Calls between begin and end describe one primitive of the given mode, such as QUADS, so the
	 * two are used as a pair.
	 */
	void begin(int mode);

	void end();

	void texEnv(int target, int pname, int param);

	void setPointSize(float size);

	void scale(float x, float y, float z);

	/**
	 * Pushes and pops are expected to match, so that each popMatrix restores the transform saved
	 * by its push.
	 */
	void pushMatrix();

	void popMatrix();

	void setBlendFunc(int sfactor, int dfactor);

	/**
	 * Returns the first of range consecutive list ids. That id is what newList, callList and
	 * deleteLists take.
	 */
	int genLists(int range);

	/**
	 * Commands issued between newList and endList are recorded into the list, using COMPILE or
	 * COMPILE_AND_EXECUTE as the mode.
	 */
	void newList(int list, int mode);

	void endList();

	void callList(int list);

	void copyTexImage2D(int target, int level, int internalFormat, int x, int y, int width, int height, int border);

	void readPixels(int x, int y, int width, int height, int format, int type, ByteBuffer pixels);

	void texParameter(int target, int pname, int param);

	float[] getCurrentColor();

	void deleteLists(int list, int range);

	void setDepthMask(boolean flag);

	void setLineWidth(float width);

	void setDepthFunc(int func);

	void setAlphaScale(float scale);

	void loadMatrixF(FloatBuffer matrix);

	void genTextures(IntBuffer textures);

	void getError();

	void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, ByteBuffer pixels);

	void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, ByteBuffer pixels);

	/**
	 * These are capability queries whose names pair them with MIRROR_CLAMP_TO_EDGE and with
	 * setSecondaryColor.
	 */
	boolean canTextureMirrorClamp();

	boolean canSecondaryColor();

	void setSecondaryColor(byte red, byte green, byte blue);
}
