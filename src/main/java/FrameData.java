/**
 * Holds a flat int array of frame data together with the Buffer format that describes it.
 * getFrameCount divides the array length by the format's element count, so 48 ints at 12 elements
 * each give 4 frames, and a zero count throws ArithmeticException. The slots array stays null when
 * the two-argument constructor is used and is read only through the static getSlots. The static
 * initializer XORs each character of a string literal against a seven-entry repeating key and
 * stores the interned result in decodedName.
 */
public class FrameData {
   private final int[] data;
   private final Buffer format;
  private static final String decodedName;
   private BaseLayer[] slots;

   public FrameData(int[] data, Buffer format, BaseLayer[] slots) {
      this.data = data;
      this.format = format;
      this.slots = slots;
   }

   public FrameData(int[] data, Buffer format) {
      this.data = data;
      this.format = format;
   }

   public int[] getData() {
      return this.data;
   }

   public int getFrameCount() {
      return this.data.length / this.format.getElementCount();
   }

   public Buffer getFormat() {
      return this.format;
   }

   public static BaseLayer[] getSlots(FrameData frameData) {
      return frameData.slots;
   }

   static {
   char[] chars = "".toCharArray();
   int index = 0;
   String decoded;
   int state;
   if ((state = chars.length) <= 1) {
      state = 0;
   }

   while(true) {
      if (state == 0 && index < chars.length) {
         char c = chars[index];
         byte key;
         switch(index % 7) {
         case 0:
            key = 97;
            break;
         case 1:
            key = 69;
            break;
         case 2:
            key = 51;
            break;
         case 3:
            key = 90;
            break;
         case 4:
            key = 75;
            break;
         case 5:
            key = 115;
            break;
         default:
            key = 9;
         }

         chars[index] = (char)(c ^ (101 ^ key));
         ++index;
         if (101 != 0) {
            state = 1;
            continue;
         }
      }

      if (chars.length <= index) {
         decoded = (new String(chars)).intern();
         break;
      }

      state = 0;
   }

   decodedName = decoded;
}
}
