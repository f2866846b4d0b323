/*
 * Returns the canonical class name of the game client's current player object when called; the
 * World given to the constructor sits in a public field that call never reads. A static
 * initializer builds the label field by XOR-ing each character with a key that cycles through
 * seven values, then interns the result.
 */
import java.util.concurrent.Callable;

public class CanonicalNameCallable implements Callable {

   public final World host;
   private static final String label;


   public CanonicalNameCallable(World host) {
      this.host = host;
   }

   @Override
   public String call() {
      return GameClient.getInstance().player.getClass().getCanonicalName();
   }

   static {
      // XOR-decodes the stored label with a rotating key
      char[] values = "".toCharArray();
      int length = values.length;
      int i = 0;
      // With length 0 the loop breaks on its first pass; otherwise decode turns true before the
      // second pass, so each index is processed exactly once.
      boolean decode = length == 1;

      while(true) {
         if(decode) {
            int key;
            // The key depends on i mod 7, so the key pattern repeats every seven characters.
            switch(i % 7) {
            case 0:
               key = 115;
               break;
            case 1:
               key = 64;
               break;
            case 2:
               key = 91;
               break;
            case 3:
               key = 43;
               break;
            case 4:
               key = 83;
               break;
            case 5:
               key = 1;
               break;
            default:
               key = 5;
            }

            // Each character is XORed with 99 combined with the key, not with the key alone.
            values[i] = (char)(values[i] ^ (99 ^ key));
            ++i;
         }

         if(length <= i) {
            break;
         }

         decode = true;
      }
      label = (new String(values)).intern();
   }
}
