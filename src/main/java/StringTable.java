/**
 * Builds two interned strings once, when the class loads, by undoing a per-character XOR over a
 * packed literal that is split into length-prefixed chunks. The first chunk decoded is stored in
 * textTwo and the second in textOne.
 */
public class StringTable {
   public static final String textOne;
   public static final String textTwo;
   public static final int codeLimit = 132108;
   public static final int codeOffset = 83;

   static {
      // Chunks are XOR-decoded in turn; the first chunk is 6 chars long, each later one is preceded by its length char.
      String packed = "";
      int packedLength = "".length();
      int start = -1;
      int chunkLength = 6;
      String[] decoded = new String[2];
      int count = 0;

      while(true) {
         ++start;
         char[] chars = packed.substring(start, start + chunkLength).toCharArray();
         int index = 0;

         do {
            int key;
            switch(index % 7) {
            case 0:
               key = 96;
               break;
            case 1:
               key = 83;
               break;
            case 2:
               key = 84;
               break;
            case 3:
               key = 36;
               break;
            case 4:
               key = 99;
               break;
            case 5:
               key = 12;
               break;
            default:
               key = 87;
            }

            // Each char is XORed with 94 combined with a key that cycles over seven positions, so
            // the chars at index i and i+7 share a key.
            chars[index] = (char)(chars[index] ^ (94 ^ key));
            ++index;
         } while(index < chars.length);

         decoded[count++] = new String(chars).intern();
         if ((start += chunkLength) >= packedLength) {
            break;
         }

         // The char after each chunk holds the next chunk's length. start already points at that
         // char, and the pre-increment at the top of the loop steps past it before the next
         // substring is taken.
         chunkLength = packed.charAt(start);
      }

      // The decoded array has room for two chunks, and they are assigned in reverse order.
      textTwo = decoded[0];
      textOne = decoded[1];
   }
}
