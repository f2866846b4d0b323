/**
 * Listener for the two login-phase packets: login start and encryption response.
 */
public abstract interface LoginPacketHandler
extends PacketListener
{
    public abstract void handleLoginStart(C00PacketLoginStart packet);

    public abstract void handleEncryptionResponse(C01PacketEncryptionResponse packet);
}
