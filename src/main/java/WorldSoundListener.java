/**
 * Joins the client's world to the sound manager: as one of the world's listeners ({@link Renderer2}) it hands the
 * world's playSound and playEvent calls to {@link SoundSystem2} with their positions (an event sounds at the middle
 * of its block), and it moves the sound listener to the player's eyes. The listener's other calls (block redraws,
 * particles, entities) are not the sounds' and do nothing here.
 */
public class WorldSoundListener implements Renderer2 {

    private final SoundSystem2 sounds;

    public WorldSoundListener(SoundSystem2 sounds) {
        this.sounds = sounds;
    }

    /** Moves the listener to the player's eyes, or to the middle of the block at the position when there is none. */
    public void follow(Entity3 player, BlockPos2 spawn) {
        if (player != null) {
            // Eye height is added before the float cast, so the listener sits at eye level. Far
            // from the origin the cast rounds the position.
            this.sounds.setListener((float) player.posX, (float) (player.posY + player.getEyeHeight()), (float) player.posZ);
        } else {
            // An int plus 0.5F is a float that centres on the block. Example: block (10, 64, -3)
            // gives (10.5, 64.5, -2.5).
            this.sounds.setListener(spawn.getX() + 0.5F, spawn.getY() + 0.5F, spawn.getZ() + 0.5F);
        }
    }

    /** The world's playSound: the sound's name, its place, volume and pitch. */
    @Override
    public void playSound(String sound, double x, double y, double z, float volume, float pitch) {
        this.sounds.playSound(sound, (float) x, (float) y, (float) z, volume, pitch);
    }

    /** The world's playEvent: the event's sound, if it has one, at the middle of the block. */
    @Override
    public void playEvent(Player2 except, int type, BlockPos2 pos, int data) {
        // The except player is not used here, so the event sounds for everyone.
        this.sounds.playEvent(type, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, data);
    }

    /**
     * Does nothing, so sounds meant for all players but one are not played through this listener.
     */
    @Override
    public void playSoundExcept(Player2 player, String soundName, double x, double y, double z, float volume, float pitch) {
    }

    @Override
    public void markBlockForUpdate(BlockPos2 pos) {
    }

    @Override
    public void drawTileBorder(BlockPos2 pos) {
    }

    @Override
    public void fillRect(int x, int y, int width, int height, int colour, int alpha) {
    }

    @Override
    public void spawnParticle(int particleId, boolean ignoreRange, double x, double y, double z, double speedX,
            double speedY, double speedZ, int[] params) {
    }

    @Override
    public void onEntityAdded(Entity3 entity) {
    }

    @Override
    public void onEntityRemoved(Entity3 entity) {
    }

    @Override
    public void drawNamedTile(String name, BlockPos2 pos) {
    }

    @Override
    public void broadcastEvent(int type, BlockPos2 pos, int data) {
    }

    @Override
    public void sendBlockBreakProgress(int breakerId, BlockPos2 pos, int progress) {
    }
}
