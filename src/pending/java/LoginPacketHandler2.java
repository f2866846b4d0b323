import net.minecraft.network.login.server.S00PacketDisconnect;
import net.minecraft.network.login.server.S01PacketEncryptionRequest;
import net.minecraft.network.login.server.S02PacketLoginSuccess;
import net.minecraft.network.login.server.S03PacketEnableCompression;

/**
 * Receives the four login-phase server packets: encryption request, login success, disconnect and
 * enable compression.
 */
public interface LoginPacketHandler2 extends PacketListener {
    void handleEncryptionRequest(S01PacketEncryptionRequest packet);

    void handleLoginSuccess(S02PacketLoginSuccess packet);

    void handleDisconnect(S00PacketDisconnect packet);

    void handleEnableCompression(S03PacketEnableCompression packet);
}
