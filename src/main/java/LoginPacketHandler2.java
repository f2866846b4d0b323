/**
 * Callbacks a listener provides for login-stage packets: encryption request, login success,
 * disconnect, and the switch to compressed packets.
 */
public interface LoginPacketHandler2 extends PacketListener {
    void handleEncryptionRequest(S01PacketEncryptionRequest packet);

    void handleLoginSuccess(S02PacketLoginSuccess packet);

    void handleDisconnect(S00PacketDisconnect packet);

    void handleEnableCompression(S03PacketEnableCompression packet);
}
