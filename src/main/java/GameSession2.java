/**
 * Declares what a game session exposes: player name, message sending, permission checks by an int
 * and command, position, connection state and stat updates.
 */
public interface GameSession2 {
    String getPlayerName();

    ValueNode getPacketBuffer();

    void sendMessage(ValueNode message);

    boolean checkPermission(int i, String command);

    BlockPos2 getPosition();

    Vec3 getProfile();

    World2 getScheduler();

    Entity3 getRegistry();

    boolean isConnected();

    void sendAction(CommandStats.StatType action, int amount);
}
