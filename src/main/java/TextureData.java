/*
 * Describes a 32-bit image whose width and height are padded up to powers of two by Slick's
 * get2Fold. Each getBuffer call allocates a fresh direct buffer of that padded size.
 */
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;

public class TextureData implements PixelBufferInfo {
    private int width;

    private int height;

    public TextureData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getDepth() {
        return 32;
    }

    @Override
    public ByteBuffer getBuffer() {
        // Four bytes per pixel over the padded size: 100x50 pads to 128x64, which gives 32768
        // bytes.
        var byteSize = getStride() * getCapacity() * 4;
        return BufferUtils.createByteBuffer(byteSize);
    }

    @Override
    public int getCapacity() {
        return org.newdawn.slick.opengl.InternalTextureLoader.get2Fold(this.height);
    }

    @Override
    public int getStride() {
        return org.newdawn.slick.opengl.InternalTextureLoader.get2Fold(this.width);
    }

    @Override
    public int getHeight() {
        return this.height;
    }
}
