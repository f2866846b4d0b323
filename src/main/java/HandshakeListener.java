/**
 * Callback contract through which a handshake packet reaches its handler.
 */
public interface HandshakeListener extends PacketListener
{
    void handleHandshake(C00Handshake packet);
}
