/**
 * Single callback, onDisconnect, which is given a ValueNode reason.
 */
public interface PacketListener {
  void onDisconnect(ValueNode reason);
}
