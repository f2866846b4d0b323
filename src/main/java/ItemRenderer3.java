/**
 * The renderer of the players the server shows: the player model {@link HumanoidModel4} with the player's skin (a
 * placeholder until it is loaded), its armour, what it holds, its cape ({@link HandRenderer}) and the arrows stuck in it
 * ({@link ParticleEmitter2}).
 */
public class ItemRenderer3 extends EntityRenderer2 {
    /**
     * Used both as the constructor's texture and as the fallback for a player whose skin location
     * is still null.
     */
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player.png");

    public ItemRenderer3(RenderManager renderManager) {
        super(renderManager, new HumanoidModel4(0.0F, false), DEFAULT_SKIN);
        this.addLayer(new PosePresetModel(this));
        this.addLayer(new FrameDrawable(this));
        this.addLayer(new HandRenderer(this));
        this.addLayer(new ParticleEmitter2(this));
    }

    @Override
    public HumanoidModel4 getModel() {
        // The cast holds because the constructor hands a HumanoidModel4 to the superclass as
        // this.model.
        return (HumanoidModel4) this.model;
    }

    @Override
    public ResourceLocation getTexture(Entity3 entity) {
        ResourceLocation skin = ((AbstractClientPlayer) entity).getLocationSkin();
        // Never returns null, so the texture binder always gets a location even before the skin
        // has loaded.
        return skin != null ? skin : DEFAULT_SKIN;
    }
}
