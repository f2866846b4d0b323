import com.mojang.authlib.GameProfile;

/**
 * A player on the client: the local player or another one the server shows, with its profile.
 */
public abstract class AbstractClientPlayer extends Player2 {

    /**
     * Set once and never replaced; may be null, which hasPlayerInfo reports as false.
     */
    private final GameProfile gameProfile;
    /** The player's skin texture, once its image has been loaded. */
    private ResourceLocation skinLocation;

    public AbstractClientPlayer(World2 world, GameProfile gameProfile) {
        super(world);
        this.gameProfile = gameProfile;
    }

    /** The cape's trailing end: each tick it closes a quarter of the way on the player; the cape swings by the gap. */
    public double prevRenderX;
    public double prevRenderY;
    public double prevRenderZ;
    public double renderX;
    public double renderY;
    public double renderZ;
    /** How far it has walked: the phase of the cape's bob. */
    public float prevBob;
    public float bob;
    /** The cape texture: none, as no cape is downloaded. */
    private ResourceLocation capeLocation;

    @Override
    public void onUpdate() {
        super.onUpdate();
        // The old trail is saved before it moves, so last tick's and this tick's points are both
        // kept.
        this.prevRenderX = this.renderX;
        this.prevRenderY = this.renderY;
        this.prevRenderZ = this.renderZ;
        // Each tick closes a quarter of the gap: with the trail at 0 and the player at 8, it goes
        // to 2, then 3.5, then 4.625.
        this.renderX += (this.posX - this.renderX) * 0.25;
        this.renderY += (this.posY - this.renderY) * 0.25;
        this.renderZ += (this.posZ - this.renderZ) * 0.25;
        this.prevBob = this.bob;
        // Only horizontal movement counts, so a straight fall leaves the bob still: 3 in x and 4
        // in z adds 5.
        this.bob += (float) Math.sqrt((this.posX - this.prevX) * (this.posX - this.prevX) + (this.posZ - this.prevZ) * (this.posZ - this.prevZ));
    }

    /** Whether its profile is known (its skin and cape come with it). */
    public boolean hasPlayerInfo() {
        return this.gameProfile != null;
    }

    /** An invisible player shows no cape. */
    public boolean shouldRenderOffHand() {
        return this.isInvisible();
    }

    /** Whether the options show the model part. */
    public boolean isHolding(ItemType part) {
        GameClient client = GameClient.getInstance();
        // With no client instance, every part counts as shown.
        return client == null || client.options.isModelPartShown(part);
    }

    public ResourceLocation getLocationCape() {
        return this.capeLocation;
    }

    /** The loaded skin, or null while it has none. */
    public ResourceLocation getLocationSkin() {
        return this.skinLocation;
    }

    /** The skin image at the location is loaded: it becomes the player's skin. */
    public void applyTexture(ResourceLocation location) {
        this.skinLocation = location;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    @Override
    public String getName() {
        return this.gameProfile.getName();
    }
}
