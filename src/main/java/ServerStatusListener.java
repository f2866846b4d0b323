/**
 * Packet listener with handlers for server-info and pong packets.
 */
public interface ServerStatusListener extends PacketListener {
    void handleServerInfo(S00PacketServerInfo info);

    void handlePong(S01PacketPong pong);
}
