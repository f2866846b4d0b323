/*
 * Pairs a Packet with the Netty future listeners attached to it; both fields are final and are
 * read only through the two static accessors.
 */
import io.netty.util.concurrent.GenericFutureListener;

public class ListenerGroup {
  private final Packet future;
  private final GenericFutureListener[] listeners;

  public ListenerGroup(Packet future, GenericFutureListener[] listeners) {
    this.future = future;
    this.listeners = listeners;
  }

  public static Packet getFuture(ListenerGroup group) {
    return group.future;
  }

  public static GenericFutureListener[] getListeners(ListenerGroup group) {
    return group.listeners;
  }
}
