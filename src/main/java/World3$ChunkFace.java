/*
 * Pairs a ChunkRender with a Direction3 and an int index, plus an EnumSet of directions that
 * starts empty for each instance. The static initializer masks each character of a constant once,
 * at class load, and keeps the interned result in a private field.
 */
import java.util.EnumSet;
import java.util.Set;

public class World3$ChunkFace {
    public final int index;
    public final ChunkRender chunk;
    public final Direction3 direction;
    public final Set directions;
    private static final String decodedString;

    // String decoding routine
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int key = 57;
        int state;
        // State 0 masks one character and state 1 checks whether all are done, so a one-character
        // array starts masking at once and any other length checks first.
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
                            mask = 2;
                            break;
                        case 1:
                            mask = 47;
                            break;
                        case 2:
                            mask = 36;
                            break;
                        case 3:
                            mask = 82;
                            break;
                        case 4:
                            mask = 37;
                            break;
                        case 5:
                            mask = 4;
                            break;
                        default:
                            mask = 86;
                            break;
                    }
                    // The character at index i is XORed with key ^ mask(i % 7); for example index
                    // 3 uses mask 82, so the character is XORed with 57 ^ 82 = 107.
                    target[position] = (char) (c ^ (currentKey ^ mask));
                    index++;
                    // The key is a nonzero constant, so the inner loop always exits after one
                    // character and the outer loop handles the next one.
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
                // Runs once index reaches the array length, so every character has been masked
                // exactly once before the string is built and interned.
                String s = new String(buffer).intern();
                decodedString = s;
                break;
            }
            state = 0;
        }
    }

    public World3$ChunkFace(ChunkRender ChunkRender2, Direction3 Direction3, int n) {
        // Each face gets its own mutable empty set, so directions added later are not shared
        // between instances.
        this.directions = EnumSet.noneOf(Direction3.class);
        this.chunk = ChunkRender2;
        this.direction = Direction3;
        this.index = n;
    }

    /**
     * The extra Object argument is ignored; this just forwards to the three-argument constructor.
     */
    public World3$ChunkFace(ChunkRender ChunkRender2, Direction3 Direction3, int n, Object object) {
        this(ChunkRender2, Direction3, n);
    }
}
