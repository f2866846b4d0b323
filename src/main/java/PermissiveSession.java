/**
 * Wraps another GameSession2 and passes every call through to it except the permission check,
 * which grants any level for any command name without asking the wrapped session. Name, packet
 * buffer, position, profile, scheduler, registry, connection state, messages and action reports
 * all come from the delegate unchanged. The CommandStats given to the constructor is kept in a
 * public field that none of these methods read.
 */
public class PermissiveSession implements GameSession2 {
    public final GameSession2 delegate;
    public final CommandStats stats;

    public PermissiveSession(CommandStats stats, GameSession2 delegate) {
        this.stats = stats;
        this.delegate = delegate;
    }

    @Override
    public String getPlayerName() {
        return this.delegate.getPlayerName();
    }

    @Override
    public ValueNode getPacketBuffer() {
        return this.delegate.getPacketBuffer();
    }

    @Override
    public void sendMessage(ValueNode message) {
        this.delegate.sendMessage(message);
    }

    @Override
    public boolean checkPermission(int permLevel, String commandName) {
        return true;
    }

    @Override
    public BlockPos2 getPosition() {
        return this.delegate.getPosition();
    }

    @Override
    public Vec3 getProfile() {
        return this.delegate.getProfile();
    }

    @Override
    public World2 getScheduler() {
        return this.delegate.getScheduler();
    }

    @Override
    public Entity3 getRegistry() {
        return this.delegate.getRegistry();
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public void sendAction(CommandStats.StatType type, int entityId) {
        this.delegate.sendAction(type, entityId);
    }
}
