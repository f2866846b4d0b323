/**
 * Builds a fixed 12-character string on each toString call. Each byte is the low eight bits of a
 * constant after an unsigned right shift, and the constants pass through the public state field.
 */
public final class StringFragment1 {
    public int state;

    @Override
    public String toString() {
      // The String constructor decodes with the platform default charset.
      byte[] bytes = new byte[12];

      // state is overwritten at every step and is left holding the last constant, and concurrent
      // calls share it.
      state = 1324191984;
      bytes[0] = ((byte) (state >>> 13));

      state = 580641062;
      bytes[1] = ((byte) (state >>> 14));

      state = 19994236;
      bytes[2] = ((byte) (state >>> 4));

      state = -1704034846;
      bytes[3] = ((byte) (state >>> 22));

      state = 929504361;
      bytes[4] = ((byte) (state >>> 23));

      state = 612607220;
      bytes[5] = ((byte) (state >>> 21));

      state = 67017486;
      bytes[6] = ((byte) (state >>> 3));

      state = 135816058;
      bytes[7] = ((byte) (state >>> 8));

      state = -1310821391;
      bytes[8] = ((byte) (state >>> 23));

      state = 1117545771;
      bytes[9] = ((byte) (state >>> 8));

      state = 879992600;
      bytes[10] = ((byte) (state >>> 11));

      state = 2100933272;
      bytes[11] = ((byte) (state >>> 15));

      return new String(bytes);
    }
}
