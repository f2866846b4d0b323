/**
 * Where a server world's changes go out to the players (the server's player list).
 */
public interface ServerWorldNetwork {
    /**
     * Sends the packet to the players of the server's player list.
     */
    void sendPacket(Packet packet);
}
