/*
 * Builds an OpenGL 2D texture filled with hash-derived RGB bytes and keeps its handle until it is
 * released. The constructor first generates the pixel array, then copies it into a direct buffer.
 * It uploads the buffer with repeat wrapping and linear filtering, then unbinds. Each byte comes
 * from sample, which mixes the pixel coordinates and the channel through repeated scramble calls.
 */
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class NoiseTexture {
    public int textureId;
    public int mipLevel;

    public NoiseTexture(int textureSize, int textureHeight) {
        this.mipLevel = 15;
        this.textureId = GL11.glGenTextures();
        byte[] abyte = this.generatePixels(textureSize, textureHeight);
        ByteBuffer bytebuffer = BufferUtils.createByteBuffer(abyte.length);
        bytebuffer.put(abyte);
        // Flip resets the position to 0 and sets the limit to the data length; without it the
        // upload would start reading at the end of the buffer.
        bytebuffer.flip();
        GlStateManager.bindTexture(this.textureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, textureSize, textureHeight, 0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, bytebuffer);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        // Unbinding keeps later texture calls from changing this texture.
        GlStateManager.bindTexture(0);
    }

    public int getTextureId() {
        return this.textureId;
    }

    public void release() {
        GlStateManager.deleteTexture(this.textureId);
        // A zero id marks the texture as released, and getTextureId returns 0 afterwards.
        this.textureId = 0;
    }

    // xorshift step used as an integer hash
    private int scramble(int input) {
        input = input ^ input << 13;
        input = input ^ input >> 17;
        return input ^ input << 5;
    }

    private byte sample(int x, int y, int channel) {
        int i = this.scramble(x);
        // The factors 19 and 23 make equal values of x, y and channel hash differently;
        // scramble(0) is 0, so column 0 contributes nothing to i.
        int j = this.scramble(y * 19);
        int k = this.scramble(channel * 23);
        int val = this.scramble((i + j) * k - channel);
        // Java's % keeps the sign, so values range from -127 to 127; for example, -5 is stored as
        // the byte 0xFB, which reads as 251 unsigned.
        return (byte)(val % 128);
    }

    // three RGB bytes per pixel, channels numbered 1 to 3
    private byte[] generatePixels(int textureWidth, int textureHeight) {
        byte[] abyte = new byte[textureWidth * textureHeight * 3];
        int i = 0;

        for (int y = 0; y < textureHeight; ++y) {
            for (int x = 0; x < textureWidth; ++x) {
                int pixel = 1;

                while (true) {
                    if (pixel < 4) {
                        abyte[i++] = this.sample(x, y, pixel);
                        ++pixel;
                        continue;
                    }

                    break;
                }
            }
        }

        return abyte;
    }
}
