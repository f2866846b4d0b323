/**
 * Builds a fixed 18-byte string on each toString call, the same way the 12-byte variant does.
 * Every byte is taken as the low eight bits of a constant shifted right without sign, so the bits
 * shifted into the top have no effect once the value is cast to byte.
 */
public final class StringFragment2 {
    public int state;

    @Override
    public String toString() {
      // Constants go through the shared public state field, which ends at the last constant. The
      // bytes are decoded with the platform default charset, so the text can differ between
      // platforms.
      byte[] bytes = new byte[18];

      state = -1361523449;
      bytes[0] = ((byte) (state >>> 17));

      state = -1376510472;
      bytes[1] = ((byte) (state >>> 21));

      state = 456760638;
      bytes[2] = ((byte) (state >>> 19));

      state = -205493783;
      bytes[3] = ((byte) (state >>> 8));

      state = 1280121783;
      bytes[4] = ((byte) (state >>> 6));

      state = 747727735;
      bytes[5] = ((byte) (state >>> 18));

      state = 1850166707;
      bytes[6] = ((byte) (state >>> 24));

      state = 1618408401;
      bytes[7] = ((byte) (state >>> 12));

      state = 779406414;
      bytes[8] = ((byte) (state >>> 16));

      state = -377732668;
      bytes[9] = ((byte) (state >>> 8));

      state = -1939516461;
      bytes[10] = ((byte) (state >>> 21));

      state = 609124652;
      bytes[11] = ((byte) (state >>> 13));

      state = -190406709;
      bytes[12] = ((byte) (state >>> 12));

      state = 1991095206;
      bytes[13] = ((byte) (state >>> 24));

      state = -1659936425;
      bytes[14] = ((byte) (state >>> 8));

      state = 1958099338;
      bytes[15] = ((byte) (state >>> 24));

      state = 1985395519;
      bytes[16] = ((byte) (state >>> 20));

      state = 589341208;
      bytes[17] = ((byte) (state >>> 19));

      return new String(bytes);
    }
}
