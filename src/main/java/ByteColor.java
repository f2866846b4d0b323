/*
 * Holds an RGB colour as three signed bytes kept in ByteColorBase and converts it to and from
 * java.awt.Color, where setColor and the Color constructor narrow each 0 to 255 channel with a
 * byte cast.
 */
import java.awt.Color;
import java.io.Serializable;

public class ByteColor
extends ByteColorBase
implements Serializable {
  public static final long serialVersionUID = 6632576088353444794L;

  public ByteColor(byte by, byte by2, byte by3) {
    super(by, by2, by3);
  }

  public ByteColor(byte[] arrby) {
    super(arrby);
  }

  public ByteColor(ByteColor byteColor) {
    super(byteColor);
  }

  public ByteColor(ByteColorBase byteColorBase) {
    super(byteColorBase);
  }

  public ByteColor(Color color) {
    super((byte)color.getRed(), (byte)color.getGreen(), (byte)color.getBlue());
  }

  public ByteColor() {
  }

  public final void setColor(Color color) {
    this.red = (byte)color.getRed();
    this.green = (byte)color.getGreen();
    this.blue = (byte)color.getBlue();
  }

  public final Color toColor() {
    // Masking with 255 undoes sign extension, so a stored byte of -1 becomes 255 instead of -1,
    // which Color would reject.
    int n = this.red & 255;
    int n2 = this.green & 255;
    int n3 = this.blue & 255;
    return new Color(n, n2, n3);
  }
}
