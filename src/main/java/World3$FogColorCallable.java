/*
 * Callable that reports a position as a string: it holds a World3 and x, y, z coordinates, and
 * call() returns ColorHelper.format of the three coordinates. Its static initializer masks each
 * character of a constant with key 66 and a seven-step mask cycle, one character per pass, and
 * interns the result into a private field at class load.
 */
import java.util.concurrent.Callable;

public class World3$FogColorCallable
implements Callable<String> {
    public final World3 world;
    public final double x;
    public final double y;
    public final double z;
    private static final String decodedString;

    // String decoding routine
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int key = 66;
        int state;
        // State 0 masks a single character and state 1 tests for completion; only a length of one
        // starts in state 0.
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int currentKey = key;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 9;
                            break;
                        case 1:
                            mask = 12;
                            break;
                        case 2:
                            mask = 8;
                            break;
                        case 3:
                            mask = 56;
                            break;
                        case 4:
                            mask = 40;
                            break;
                        case 5:
                            mask = 39;
                            break;
                        default:
                            mask = 61;
                            break;
                    }
                    // Each character at index i is XORed with 66 ^ mask(i % 7); at index 0 the
                    // mask is 9, so the XOR value is 66 ^ 9 = 75.
                    target[position] = (char) (c ^ (currentKey ^ mask));
                    index++;
                    // Because key stays at 66, this break is always taken and each outer pass
                    // masks exactly one character before index is checked against end.
                    if (key != 0) {
                        break;
                    }
                    currentKey = key;
                    target = buffer;
                    position = key;
                }
                state = 1;
                continue;
            }
            if (end <= index) {
                // Reached once index equals the length, so the interned string is built from the
                // array after all masking is done.
                String s = new String(buffer).intern();
                decodedString = s;
                break;
            }
            state = 0;
        }
    }

    public World3$FogColorCallable(World3 World3, double d, double d1, double d2) {
        this.world = World3;
        this.x = d;
        this.y = d1;
        this.z = d2;
    }

    @Override
    public String call() {
        // Only the three coordinates go to ColorHelper.format; the stored world is not read here.
        return ColorHelper.format(this.x, this.y, this.z);
    }
}
