/**
 * Checked exception holding a message and an argument array; getArgs returns that same array.
 */
public class ArgsException extends Exception {
    private final Object[] args;

    public ArgsException(String message, Object[] args) {
        super(message);
        this.args = args;
    }

    public Object[] getArgs()
    {
        return this.args;
    }
}
