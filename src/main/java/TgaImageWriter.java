/*
 * Writes a Slick Image as an uncompressed true-colour TGA: an 18-byte header, then pixel rows from
 * bottom to top in blue, green, red order. When flagValue is set, each pixel also gets an alpha
 * byte and the header declares 32 bits per pixel instead of 24.
 */
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;

public class TgaImageWriter implements ImageEncoder {
    // Swaps the two bytes so that writeShort emits the value little-endian
    private static short swapBytes(short value) {
        return (short) ((value & 0xFFFF) << 8 | (value & 0xFF00) >>> 8);
    }

    public void write(Image texture, String filename, OutputStream output, boolean flagValue) {
        try {
            DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(output));

            stream.writeByte(0);
            stream.writeByte(0);
            // Image type 2 marks uncompressed true-colour data; the two zeros before it are the ID
            // length and the colour-map type.
            stream.writeByte(2);

            // These five bytes form the empty colour-map specification, followed by zero X and Y
            // origins.
            stream.writeShort(swapBytes((short) 0));
            stream.writeShort(swapBytes((short) 0));
            stream.writeByte(0);

            stream.writeShort(swapBytes((short) 0));
            stream.writeShort(swapBytes((short) 0));

            // A width of 640 is 0x0280. Swapped it becomes 0x8002, so writeShort emits 0x80 then
            // 0x02, which a little-endian reader takes as 0x0280.
            stream.writeShort(swapBytes((short) texture.getWidth()));
            stream.writeShort(swapBytes((short) texture.getHeight()));

            if (flagValue) {
                stream.writeByte(32);
                // Both descriptor values leave bit 5 clear, meaning a bottom-left origin that
                // matches the bottom-up row loop.
                stream.writeByte(1);
            } else {
                stream.writeByte(24);
                stream.writeByte(0);
            }

            // Rows are written bottom-up
            for (int index = texture.getHeight() - 1; index >= 0; --index) {
                for (int column = 0; column < texture.getWidth(); ++column) {
                    Color current = texture.getColor(column, index);
                    // A channel of 1.0 becomes 255, and writeByte keeps only its low 8 bits, so
                    // values above 1.0 wrap.
                    // TGA stores each pixel blue, green, red.
                    stream.writeByte((byte) (current.b * 255.0f));
                    stream.writeByte((byte) (current.g * 255.0f));
                    stream.writeByte((byte) (current.r * 255.0f));
                    if (flagValue) {
                        stream.writeByte((byte) (current.a * 255.0f));
                    }
                }
            }

            // Closing flushes the buffered bytes to output and also closes the caller's stream.
            stream.close();
        } catch (IOException e) {
            // sneakyThrow itself throws the IOException unchecked, so write needs no throws
            // clause; the throw statement only completes the expression.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
