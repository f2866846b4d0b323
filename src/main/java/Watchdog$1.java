/*
 * Callable that returns the fully qualified class name of its target channel when called; it
 * stores the TextureManager it is given but never reads it here. A static initializer builds the
 * label string when the class is first loaded.
 */
import java.util.concurrent.Callable;

public class Watchdog$1 implements Callable
{
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 40;
        boolean decodeNext = length == 1;
        // The loop alternates between two steps: a check step that interns the finished chars into
        // label once index reaches length, and a step that XORs chars[index] with key ^ mask and
        // advances index.
        while (true) {
            if (decodeNext) {
                int mask;
                // The mask repeats every seven characters, so index 7 uses the same mask as index
                // 0.
                switch (index % 7) {
                    case 0:
                        mask = 85;
                        break;
                    case 1:
                        mask = 21;
                        break;
                    case 2:
                        mask = 16;
                        break;
                    case 3:
                        mask = 5;
                        break;
                    case 4:
                        mask = 123;
                        break;
                    case 5:
                        mask = 11;
                        break;
                    default:
                        mask = 12;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                label = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
    }
    
    public final Channel2 target;
    public final TextureManager outer;
    
    public Watchdog$1(final TextureManager outer, final Channel2 target) {
        super();
        this.outer = outer;
        this.target = target;
    }
    
    public String call_2() {
        return this.target.getClass().getName();
    }
    
    @Override
    public Object call() {
        // Delegates to call_2, so the Object result is always a String.
        return this.call_2();
    }
    
    private static final String label;
}
