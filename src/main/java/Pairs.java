/**
 * Joins two ints into one long: the first in the high half, the second in the low half.
 */
public final class Pairs {
    private Pairs() {
    }

    public static long combine(int high, int low) {
        // The mask keeps a negative low from setting the high half: combine(1, -1) is 0x1FFFFFFFF.
        return (long) high << 32 | low & 0xFFFFFFFFL;
    }
}
