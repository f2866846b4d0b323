import java.util.ArrayList;
import java.util.List;

/**
 * The renderer of living entities: poses its model from the entity's limb swing, body turn and head
 * turn, and draws it standing at the entity's feet with the entity's texture, then its layers.
 */
public class EntityRenderer2 extends EntityRenderer implements Frame {
    protected Widget model;
    protected final List<Drawable> layers = new ArrayList<>();
    private final ResourceLocation texture;

    public EntityRenderer2(RenderManager renderManager) {
        this(renderManager, null, null);
    }

    public EntityRenderer2(RenderManager renderManager, Widget model, ResourceLocation texture) {
        super(renderManager);
        this.model = model;
        this.texture = texture;
        // Every living renderer starts with a shadow radius of half a block.
        this.shadowSize = 0.5F;
    }

    @Override
    public Widget getModel() {
        return this.model;
    }

    @Override
    public Widget getMainModel() {
        return this.model;
    }

    /** Draws the block the entity carries where the matrix stands, lit by the entity's brightness. */
    public void doRender(Entity2 entity, float partialTicks, DataContainer block) {
        GameClient.getInstance().getItemRenderer().renderBlockBrightness(block, entity.getBrightness(partialTicks));
    }

    /** The same for a cart: the block it carries. */
    public void renderEntity(BaseEntity cart, float partialTicks, DataContainer block) {
        GameClient.getInstance().getItemRenderer().renderBlockBrightness(block, cart.getBrightness(partialTicks));
    }

    @Override
    public RenderManager getParticleManager() {
        return this.renderManager;
    }

    public void addLayer(Drawable layer) {
        this.layers.add(layer);
    }

    @Override
    public ResourceLocation getTexture(Entity3 entity) {
        return this.texture;
    }

    @Override
    public void render(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Only living entities with a model take this path. Carts draw their block, and anything
        // else only reaches drawEntity.
        if (this.model != null && entity instanceof Entity2) {
            Entity2 living = (Entity2) entity;
            GlStateManager.pushMatrix();
            GlStateManager.translate((float) x, (float) y, (float) z);
            // Turns the model by the body yaw. The head's turn reaches the model as an angle
            // relative to the body.
            GlStateManager.rotate(180.0F - living.bodyYaw, 0.0F, 1.0F, 0.0F);
            // Models are built upside down in sixteenths with their feet at y 24.
            GlStateManager.scale(-1.0F, -1.0F, 1.0F);
            // With the 0.0625 scale, feet at 24 sit at 1.5. After this shift they are at 1.5 −
            // 1.501 = −0.001, which the flip puts 0.001 above the entity's y.
            GlStateManager.translate(0.0F, -1.501F, 0.0F);
            this.bindEntityTexture(entity);
            // Set on every draw, so the model's flag always matches the entity being drawn.
            this.model.enabled = living.isChild();
            float swingAmount = living.prevLimbSwingAmount + (living.limbSwingAmount - living.prevLimbSwingAmount) * partialTicks;
            // At partialTicks 1 this is limbSwing; at 0 it is one whole step of limbSwingAmount
            // back.
            float swing = living.limbSwing - living.limbSwingAmount * (1.0F - partialTicks);
            float age = entity.ticksExisted + partialTicks;
            float headYaw = living.headYaw - living.bodyYaw;
            // Capped at 1 so a fast entity's limbs swing no further than that.
            swingAmount = Math.min(swingAmount, 1.0F);
            this.model.renderAt(living, swing, swingAmount, partialTicks);
            this.model.render(entity, swing, swingAmount, age, headYaw, entity.rotationPitch, 0.0625F);
            for (Drawable layer : this.layers) {
                layer.drawQuad(living, swing, swingAmount, partialTicks, age, headYaw, entity.rotationPitch, 0.0625F);
                if (!layer.isReady()) {
                    // The layer bound a texture of its own: bind the model's again for the next one.
                    this.bindEntityTexture(entity);
                }
            }
            GlStateManager.popMatrix();
        } else if (entity instanceof BaseEntity) {
            GlStateManager.pushMatrix();
            GlStateManager.translate((float) x - 0.5F, (float) y, (float) z - 0.5F);
            this.renderEntity((BaseEntity) entity, partialTicks, ((BaseEntity) entity).getDefaultDisplayTile());
            GlStateManager.popMatrix();
        }
        // Always runs, so the drawEntity hook follows the model or block draw.
        super.render(entity, x, y, z, entityYaw, partialTicks);
    }
}
