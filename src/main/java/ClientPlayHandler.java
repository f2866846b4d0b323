import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's handler in play: answers the server's keep-alives, keeps and logs the chat lines the
 * server sends, sends the player's chat lines, and ends on the server's disconnect.
 */
public class ClientPlayHandler implements PacketListener {
    private final Connection connection;
    private final GameProfile profile;
    private final List chatLines = new CopyOnWriteArrayList();

    public ClientPlayHandler(Connection connection, GameProfile profile) {
        this.connection = connection;
        this.profile = profile;
    }

    public Connection getConnection() {
        return this.connection;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    /** The chat lines received so far, oldest first. */
    public List getChatLines() {
        return this.chatLines;
    }

    public void handleKeepAlive(S00PacketKeepAlive packet) {
        this.connection.sendPacket(new C00PacketKeepAlive(packet.getKey()));
    }

    public void handleChat(S02PacketChat packet) {
        String line = packet.getChatComponent().getLabel();
        LoggerFacade.logInfo("[CHAT] " + line);
        this.chatLines.add(line);
    }

    public void handleDisconnect(S40PacketDisconnect packet) {
        this.connection.closeChannel(packet.getReason());
    }

    public void sendChatMessage(String message) {
        this.connection.sendPacket(new C01PacketChatMessage(message));
    }

    @Override
    public void handle(ValueNode reason) {
        LoggerFacade.logInfo("Disconnected from the server: " + reason.getLabel());
    }
}
