/*
 * Privileged action that asks LWJGL for the current display mode, logging any exception and
 * returning null.
 */
import java.security.PrivilegedAction;

import org.lwjgl.opengl.Display;

public final class DisplaySetup$1 implements PrivilegedAction {
    @Override
    public Object run() {
        try {
            Display.getDisplayMode();
        }
        catch (Exception exception) {
            LoggerFacade.logThrowable(exception);
        }
        return null;
    }
}
