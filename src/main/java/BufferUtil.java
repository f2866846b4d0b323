import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

/**
 * Allocates what OpenGL calls read from: direct buffers in the platform's byte order, and runs of
 * display lists.
 */
public class BufferUtil {

    public static FloatBuffer createFloatBuffer(int count) {
        // Each float takes 4 bytes. Native order makes OpenGL read the values as they were put.
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static IntBuffer createIntBuffer(int count) {
        // Same layout as the float buffer: 4 bytes per int, native order.
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    /** Makes count consecutive display lists and returns the first. */
    public static int genLists(int count) {
        return GL11.glGenLists(count);
    }

    public static void deleteLists(int first, int count) {
        // Pass the first id from genLists and the same count, so the whole run is freed.
        GL11.glDeleteLists(first, count);
    }
}
