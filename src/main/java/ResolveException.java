/**
 * A command failed: its message is a translation key with its arguments, shown to the sender.
 */
public class ResolveException extends RuntimeException {
    private final Object[] args;

    public ResolveException(String key, Object... args) {
        super(key);
        // The arguments fill the key's placeholders; the array is stored as passed.
        this.args = args;
    }

    /** A selector that should match one entity matched none or several. */
    public ResolveException() {
        this("commands.generic.entity.notFound");
    }

    public Object[] getArgs() {
        return this.args;
    }
}
