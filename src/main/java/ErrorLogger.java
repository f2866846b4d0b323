/**
 * Receives failure reports made of a message, type bytes and a cause.
 */
public interface ErrorLogger
{
    void report(String message, byte[] type, Throwable cause);
}
