/**
 * Logging contract with error, warn, info, debug and trace levels, where the error and warn calls
 * can also carry a Throwable.
 */
public interface Logger2
{
    void logError(String message, Throwable error);

    void logError(Throwable error);

    void logInfo(String message);

    void logWarn(String message);

    void logWarn(String message, Throwable error);

    void logDebug(String message);

    void logTrace(String message);
}
