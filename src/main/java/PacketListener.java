public interface PacketListener {
  void handle(ValueNode payload);
}
