/**
 * Builds a lookup table from each OrientationKind ordinal to a case number for the renderer's
 * switch statements: POSITION maps to 1, UV to 2, COLOR to 3 and NORMAL to 4, and every other kind
 * stays 0, so it falls to the default branch. Each assignment sits in its own NoSuchFieldError
 * catch, so the table is still built if one of those constants is absent when the code runs.
 */
public final class VertexModeMap {
   public static final int[] modeOrdinals;
   private static final String decodedText;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      boolean done = length == 0 || (length > 1 ? 1 : 0) != 0;

      while(!done) {
         char current = chars[0];
         byte key;
         switch(0 % 7) {
         case 0:
            key = 43;
            break;
         case 1:
            key = 66;
            break;
         case 2:
            key = 20;
            break;
         case 3:
            key = 60;
            break;
         case 4:
            key = 82;
            break;
         case 5:
            key = 111;
            break;
         default:
            key = 118;
         }

         chars[0] = (char)(current ^ 34 ^ key);
         done = length <= 1;
      }

      decodedText = (new String(chars)).intern();
      modeOrdinals = new int[OrientationKind.values().length];

      try {
         modeOrdinals[OrientationKind.POSITION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeOrdinals[OrientationKind.UV.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeOrdinals[OrientationKind.COLOR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeOrdinals[OrientationKind.NORMAL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

   }
}
