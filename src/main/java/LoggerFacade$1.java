import java.security.PrivilegedAction;

/**
 * Privileged hook run by LoggerFacade.installSecurityHandler: makes exceptions that escape any
 * thread go to the LoggerFacade log.
 */
public class LoggerFacade$1 implements PrivilegedAction {
    @Override
    public Object run() {
        // This replaces the JVM-wide default handler. Threads with their own handler keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) ->
                LoggerFacade.logError("Uncaught exception in thread " + thread.getName(), error));
        // PrivilegedAction needs a result; none is used.
        return null;
    }
}
