import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's handler in play: answers the server's keep-alives, keeps and logs the chat lines the
 * server sends (and shows them in the HUD's chat on the game's thread), sends the player's chat
 * lines, and ends on the server's disconnect.
 */
public class ClientPlayHandler implements PacketListener {
    private final Connection connection;
    private final GameProfile profile;
    private final List chatLines = new CopyOnWriteArrayList();
    /** The client's chat on the HUD, which shows the lines; null without a window. */
    private ChatGui chatGui;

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

    public void setChatGui(ChatGui chatGui) {
        this.chatGui = chatGui;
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
        if (this.chatGui != null) {
            TaskRunner.MAIN.submit(() -> this.chatGui.printChatMessage(packet.getChatComponent()));
        }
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
        if (this.chatGui != null) {
            TaskRunner.MAIN.submit(() -> this.chatGui.printChatMessage(new LiteralText("Disconnected: " + reason.getLabel())));
        }
    }
}
