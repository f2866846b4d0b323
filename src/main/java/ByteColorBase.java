import java.io.Serializable;

/**
 * Base of the byte colours: one byte per channel, read as 0 to 255.
 */
public abstract class ByteColorBase implements Serializable {
   /**
    * Bytes are signed, so read a channel as value & 0xFF: (byte) -1 is 255.
    */
   public byte red, green, blue;

   public ByteColorBase(byte red, byte green, byte blue) {
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   /**
    * Needs at least three entries; any entries after the third are ignored.
    */
   public ByteColorBase(byte[] values) {
      this.red = values[0];
      this.green = values[1];
      this.blue = values[2];
   }

   public ByteColorBase(ByteColorBase other) {
      this.red = other.red;
      this.green = other.green;
      this.blue = other.blue;
   }

   public ByteColorBase() {
   }
}
