/**
 * All members are abstract; every implementation must supply each accessor.
 */
public interface GameSession2 {
    String getPlayerName();

    TextComponent getPacketBuffer();

    void setPacketBuffer(TextComponent level);

    boolean checkPermission(int i, String command);

    BlockPos getBlockPos();

    Profile getProfile();

    World getScheduler();

    Registry getRegistry();

    boolean isConnected();

    void sendAction(ActionStats.Type action, int amount);
}
