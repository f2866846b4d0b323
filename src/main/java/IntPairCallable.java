/*
 * Callable whose result is the text form of Pairs.combine applied to the two ints given at
 * construction. call returns the same value as call_2. The Scoreboard is kept in a field, but
 * neither call method reads it.
 */
import java.util.concurrent.Callable;

public class IntPairCallable implements Callable {
    public IntPairCallable(Scoreboard scoreboard, int seedA, int seedB) {
        this.scoreboard = scoreboard;
        this.seedA = seedA;
        this.seedB = seedB;
    }

    public String call_2() {
        // The seeds are passed in the order they were stored, seedA first.
        return String.valueOf(Pairs.combine(seedA, seedB));
    }

    @Override
    public Object call() {
        return call_2();
    }

    public final Scoreboard scoreboard;
    public final int seedA, seedB;

    static {
        // Each character is XORed with a key picked by its index mod 7, and the result is interned
        // into decoded.
        String encoded = "";
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            chars[i] = (char) (chars[i] ^ (22 ^ (i % 7 == 0 ? 114 : i % 7 == 1 ? 117 : i % 7 == 2 ? 127 : i %
                    7 == 3 ? 114 : i % 7 == 4 ? 22 : i % 7 == 5 ? 114 : 101)));
            i++;
        }
        decoded = new String(chars).intern();
    }

    private static final String decoded;
}
