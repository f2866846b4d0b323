/*
 * Callable whose call returns the wrapped tracker's getStatus string, read at call time rather
 * than at construction.
 */
import java.util.concurrent.Callable;

public class ServerTracker$1 implements Callable {
   public final ServerTracker tracker;

   public ServerTracker$1(ServerTracker serverTracker) {
      this.tracker = serverTracker;
   }

   public String getValue() {
      return this.tracker.getStatus();
   }

   @Override
   public Object call() {
      return this.getValue();
   }
}
