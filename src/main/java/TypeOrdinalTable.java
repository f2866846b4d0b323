/**
 * Its static initializer first rewrites a char array in place, XORing each char with 78 XORed with
 * a mask chosen by the index modulo 7, so index 8 reuses the mask for index 1, which is 105. It
 * then interns the result as decoded. Next it fills ordinals the same way TypeOrdinalMap does,
 * with one slot per Direction3 constant: DOWN 1, UP 2, NORTH 3, SOUTH 4, WEST 5 and EAST 6. A
 * missing constant's NoSuchFieldError is caught, so that slot stays 0.
 */
public final class TypeOrdinalTable {
   public static final int[] ordinals;
   private static final String decoded;

   static {
      char[] original = "".toCharArray();
      int length = original.length;
      int offset = 0;
      int blocks = 78;
      boolean decodeFirst = false;

      while (decodeFirst || offset < length) {
         decodeFirst = false;
         char originalValue = original[offset];
         int mask;
         switch (offset % 7) {
         case 0:
            mask = 5;
            break;
         case 1:
            mask = 105;
            break;
         case 2:
            mask = 117;
            break;
         case 3:
            mask = 8;
            break;
         case 4:
            mask = 87;
            break;
         case 5:
            mask = 79;
            break;
         default:
            mask = 27;
         }

         original[offset] = (char) (originalValue ^ (blocks ^ mask));
         ++offset;
      }

      decoded = (new String(original)).intern();
      String keychecks = decoded;

      ordinals = new int[Direction3.values().length];
      try {
         ordinals[Direction3.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[Direction3.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[Direction3.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[Direction3.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[Direction3.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[Direction3.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
