/*
 * Forwards world events for one server world to players and to server-side bookkeeping. Added and
 * removed entities go to the world's entity tracker, and removals also go to its removal handler.
 * Block updates go to the player manager. Sounds and effects go out through the server's player
 * list, scoped by distance and dimension. Block-break progress is sent to each nearby player in
 * the same world. Particle and drawing callbacks do nothing here.
 */
import java.util.List;


public class PacketWorldListener implements Renderer2 {
    private final GameServer minecraftServer;
    private final TickingTask worldServer;

    public PacketWorldListener(GameServer minecraftServerIn, TickingTask worldServerIn) {
        this.minecraftServer = minecraftServerIn;
        this.worldServer = worldServerIn;
    }

    @Override
    public void spawnParticle(int particleId, boolean ignoreRange, double x, double y, double z, double speedX, double speedY, double speedZ, int[] params) {
    }

    @Override
    public void onEntityAdded(Entity3 entityIn) {
        this.worldServer.getEntityTracker().trackEntity(entityIn);
    }

    @Override
    public void onEntityRemoved(Entity3 entityIn) {
        this.worldServer.getEntityTracker().untrackEntity(entityIn);
        // Removal updates two places: the tracker stops following the entity, then the removal
        // handler receives it.
        this.worldServer.getEntityRemovalHandler().removeEntity(entityIn);
    }

    @Override
    public void playSound(String soundName, double x, double y, double z, float volume, float pitch) {
        // The hearing radius is 16 blocks, or 16 times the volume when the volume exceeds 1; for
        // example, volume 2.5 gives 40. Only players in this dimension are reached, and the packet
        // carries name, position and volume.
        this.minecraftServer.getPlayerList().sendToAllNear(x, y, z, (double)(volume > 1.0F ? 16.0F * volume : 16.0D), this.worldServer.provider.getDimensionId(), new S29PacketSoundEffect(soundName, x, y, z, volume));
    }

    @Override
    public void playSoundExcept(Player2 entityplayer, String soundName, double x, double y, double z, float volume, float pitch) {
        // Uses the same radius rule as playSound but skips the given player.
        this.minecraftServer.getPlayerList().sendToAllNearExcept(entityplayer, x, y, z, (double)(volume > 1.0F ? 16.0F * volume : 16.0D), this.worldServer.provider.getDimensionId(), new S29PacketSoundEffect(soundName, x, y, z, volume));
    }

    @Override
    public void fillRect(int screenX, int screenY, int width, int height, int fillBlockId, int fillData) {
    }

    @Override
    public void markBlockForUpdate(BlockPos2 pos) {
        this.worldServer.getPlayerManager().markBlockForUpdate(pos);
    }

    @Override
    public void drawTileBorder(BlockPos2 pos) {
    }

    @Override
    public void drawNamedTile(String name, BlockPos2 pos) {
    }

    @Override
    public void playEvent(Player2 except, int type, BlockPos2 pos, int data) {
        // Fixed 64-block radius, excluding the given player; the false flag here differs from the
        // broadcast in broadcastEvent.
        this.minecraftServer.getPlayerList().sendToAllNearExcept(except, (double)pos.getX(), (double)pos.getY(), (double)pos.getZ(), 64.0D, this.worldServer.provider.getDimensionId(), new S28PacketEffect(type, pos, data, false));
    }

    @Override
    public void broadcastEvent(int type, BlockPos2 pos, int data) {
        // Goes to every player on the server whatever their dimension or distance, with the flag
        // set to true.
        this.minecraftServer.getPlayerList().sendToAll(new S28PacketEffect(type, pos, data, true));
    }

    @Override
    public void sendBlockBreakProgress(int entityId, BlockPos2 pos, int progress) {
        for (TrackedPlayer entityplayer : (List<TrackedPlayer>) this.minecraftServer.getPlayerList().getPlayers()) {
            // Null entries and players in other worlds are skipped.
            if (entityplayer != null && entityplayer.world == this.worldServer) {
                int i = entityplayer.getEntityId();

                // The entity doing the breaking does not receive its own progress.
                if (i != entityId) {
                    // Squared distance is compared with 1024 (32 squared); for example, offsets of
                    // 20, 0, 20 give 800 and the packet is sent, while 25, 0, 25 give 1250 and it
                    // is not.
                    double j = pos.getX() - entityplayer.posX;
                    double k = pos.getY() - entityplayer.posY;
                    double l = pos.getZ() - entityplayer.posZ;

                    // only players within 32 blocks get the progress packet
                    if (j * j + k * k + l * l < 1024.0D) {
                        entityplayer.playerConnection.sendPacket(new S25PacketBlockBreakAnim(entityId, pos, progress));
                    }
                }
            }
        }
    }
}
