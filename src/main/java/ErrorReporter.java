/**
 * Reports an error message with byte data and a cause.
 */
public interface ErrorReporter
{
    void reportError(final String message, final byte[] data, final Throwable cause);
}
