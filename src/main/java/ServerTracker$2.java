/*
 * Callable whose call returns the wrapped tracker's getDetails string, read at call time rather
 * than at construction.
 */
import java.util.concurrent.Callable;

public class ServerTracker$2 implements Callable {
   public final ServerTracker tracker;

   public ServerTracker$2(ServerTracker serverTracker) {
      this.tracker = serverTracker;
   }

   public String getValue() {
      return this.tracker.getDetails();
   }

   @Override
   public Object call() {
      return this.getValue();
   }
}
