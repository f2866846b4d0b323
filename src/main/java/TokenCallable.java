/*
 * Callable whose call returns, as an Object, a fresh key that fetchKey gets from IntArrays.newKey.
 */
import java.util.concurrent.Callable;

public class TokenCallable implements Callable {

    public final TokenOwner owner;

    private static final String decodedString;

    public TokenCallable(TokenOwner tokenOwner) {
        owner = tokenOwner;
    }

    public String fetchKey() {
        return IntArrays.newKey();
    }

    @Override
    public Object call() {
        // No result is kept in this class, so each call goes to IntArrays.newKey again.
        return fetchKey();
    }

    static {
        char[] data = "".toCharArray();
        int i = 0;
        while (i < data.length) {
            data[i] ^= 65 ^ "-*Quf5N".charAt(i % 7);
            i++;
        }
        decodedString = new String(data).intern();
    }
}
