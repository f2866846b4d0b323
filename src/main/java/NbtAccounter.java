/**
 * Size budget for reading a tag tree: every tag charges its size in bits, and reading fails once
 * the total passes the limit, so corrupt or hostile data cannot exhaust memory.
 */
public class NbtAccounter {

    private final long limit;
    private long used;

    public NbtAccounter(long limit) {
        this.limit = limit;
    }

    public void account(long bits) {
        // Bits are charged as whole bytes, so 20 bits adds 2 bytes and the remainder is dropped.
        this.used += bits / 8L;
        // The check is strictly greater, so reaching the limit exactly still passes.
        if (this.used > this.limit) {
            throw new RuntimeException("Tried to read tag data larger than allowed: " + this.used + " bytes, limit " + this.limit);
        }
    }

    public void accountBytes(long bits) {
        account(bits);
    }
}
