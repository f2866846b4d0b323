/*
 * Wraps a Scoreboard as a Callable whose result is the canonical name of the scoreboard's runtime
 * class. call returns the same value as call_2, which has a String return type.
 */
import java.util.concurrent.Callable;

public class ClassNameCallable implements Callable {

    public final Scoreboard target;

    public ClassNameCallable(Scoreboard target) {
        this.target = target;
    }

    public String call_2() {
        // getCanonicalName gives null for anonymous and local classes, so the result can be null.
        return target.getClass().getCanonicalName();
    }

    @Override
    public Object call() {
        return call_2();
    }

    static {
        // XORs each character with a key picked by its index mod 7, then interns the result into
        // decoded.
        String encoded = "";
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            chars[i] = (char) (chars[i] ^ (70 ^ (i % 7 == 0 ? 85 : i % 7 == 1 ? 126 : i % 7 == 2 ? 37 : i %
                    7 == 3 ? 36 : i % 7 == 4 ? 52 : i % 7 == 5 ? 110 : 121)));
            i++;
        }
        decoded = new String(chars).intern();
    }

    private static final String decoded;
}
