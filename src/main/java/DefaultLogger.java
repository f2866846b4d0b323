import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger2 that writes through java.util.logging under the name "Client"; debug and trace go to
 * the FINE and FINER levels.
 */
public class DefaultLogger implements Logger2 {
    /**
     * One shared logger. FINE and FINER are below the default INFO level, so debug and trace
     * appear only if the logging configuration lowers it.
     */
    private final Logger logger = Logger.getLogger("Client");

    @Override
    public void logError(String message, Throwable error) {
        this.logger.log(Level.SEVERE, message, error);
    }

    @Override
    public void logError(Throwable error) {
        // The message is the error's toString, or "null" when the error is null.
        this.logger.log(Level.SEVERE, String.valueOf(error), error);
    }

    @Override
    public void logInfo(String message) {
        this.logger.info(message);
    }

    @Override
    public void logWarn(String message) {
        this.logger.warning(message);
    }

    @Override
    public void logWarn(String message, Throwable error) {
        this.logger.log(Level.WARNING, message, error);
    }

    @Override
    public void logDebug(String message) {
        this.logger.fine(message);
    }

    @Override
    public void logTrace(String message) {
        this.logger.finer(message);
    }
}
