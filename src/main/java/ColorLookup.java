/**
 * Reads a shared, replaceable static 256x256 int table at row << 8 | column, where column is (1 -
 * value) * 255 and row is (1 - value * multiplier) * 255; three getters return fixed constants.
 */
public class ColorLookup {
   private static int[] colorTable = new int[65536];

   public static void setColorTable(int[] table) {
      colorTable = table;
   }

   public static int colorLookup(double value, double multiplier) {
      int column = (int)((1.0D - value) * 255.0D);
      int row = (int)((1.0D - value * multiplier) * 255.0D);
      return colorTable[row << 8 | column];
   }

   public static int getHashPrimeA() {
      return 6396257;
   }

   public static int getHashPrimeB() {
      return 8431445;
   }

   public static int getHashPrimeC() {
      return 4764952;
   }
}
