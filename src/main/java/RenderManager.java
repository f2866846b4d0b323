import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The entity renderers by entity class: filled at start with a model renderer for every registered
 * entity type that has a model, and asked by the world renderer to draw each entity in view relative
 * to the camera it was last given.
 */
public class RenderManager {
    /** The model of each entity type (by its registered name) that has one. */
    private static final Map<String, Supplier<Widget>> MODELS = new LinkedHashMap<>();

    static {
        // Insertion order is registration order. The texture comes from the lowercased name, e.g.
        // PigEntity gives textures/entity/pigentity.png.
        MODELS.put("Player3", QuadrupedModel4::new);
        MODELS.put("Mob4", SpiderModel2::new);
        MODELS.put("Player", SpiderModel::new);
        MODELS.put("FlyingEntity2", Spikes::new);
        MODELS.put("HostileMob", SpiderModel2::new);
        MODELS.put("PigEntity", PigModel2::new);
        MODELS.put("SpawnedEntity", HumanoidModel2::new);
        MODELS.put("BlazeEntity", SpikeRingModel::new);
        MODELS.put("VillagerEntity", () -> new HumanoidModel(0.0F));
    }

    private final Map<Class<? extends Entity3>, EntityRenderer> renderers = new HashMap<>();
    final TextureManager textureManager;
    private final RenderDispatcher itemRenderer = new RenderDispatcher();
    public double viewX;
    public double viewY;
    public double viewZ;
    public float viewYaw;
    public float viewPitch;

    /** The item renderer the item and falling-block renderers draw stacks through. */
    public RenderDispatcher getItemRenderer() {
        return this.itemRenderer;
    }

    /** A manager with a model renderer for each registered entity type that has a model. */
    public RenderManager(TextureManager textureManager) {
        this.textureManager = textureManager;
        for (Map.Entry<String, Supplier<Widget>> entry : MODELS.entrySet()) {
            Class<? extends Entity3> type = EntityTypes.getClassByName(entry.getKey());
            // A name with no registered class is skipped without a warning.
            if (type != null) {
                ResourceLocation texture = new ResourceLocation("textures/entity/" + entry.getKey().toLowerCase() + ".png");
                this.register(type, new EntityRenderer2(this, entry.getValue().get(), texture));
            }
        }
        // Relies on the pass above having registered Player.class with an EntityRenderer2;
        // otherwise this throws.
        EntityRenderer2 slime = (EntityRenderer2) this.renderers.get(Player.class);
        slime.addLayer(new SpriteRenderer(slime));
        // The biped mobs draw what they hold in the right hand (FrameDrawable).
        PresetHolder giant = new PresetHolder(this, new ResourceLocation("textures/entity/giant.png"));
        giant.addLayer(new FrameDrawable(giant));
        // A register for a class the pass above already filled replaces that renderer.
        this.register(WanderingMob.class, giant);
        ArmPoseRenderer zombie = new ArmPoseRenderer(this, new ResourceLocation("textures/entity/zombie.png"));
        zombie.addLayer(new FrameDrawable(zombie));
        this.register(MobEntity2.class, zombie);
        this.register(Humanoid.class, new PoseModelFactory(this, new ResourceLocation("textures/entity/humanoid.png")));
        this.register(Marker3.class, new BipedModel(this, new ResourceLocation("textures/entity/armorstand.png")));
        this.register(FlowEntity.class, new ItemRenderer(this));
        // No model for these in the first commit: drawn as their boxes.
        this.register(Brute.class, new BoundingBoxRenderer(this));
        this.register(GuardianEntity.class, new BoundingBoxRenderer(this));
        this.register(JitterBody.class, new BoundingBoxRenderer(this));
        this.register(Mob2.class, new BoundingBoxRenderer(this));
        this.register(Entity6.class, new BoundingBoxRenderer(this));
        this.register(HangingEntity.class, new BoundingBoxRenderer(this));
        // The iron golem's model, with the flower it holds out while its hold timer runs (EntityLightRenderer).
        EntityRenderer2 golem = new EntityRenderer2(this, new HumanoidModel3(), new ResourceLocation("textures/entity/iron_golem.png"));
        golem.addLayer(new EntityLightRenderer(golem));
        this.register(IronGolemEntity.class, golem);
        // The witch, with what it holds at its nose (ItemRenderer4); the snow golem with the block on its head.
        EntityRenderer2 witch = new EntityRenderer2(this, new HeadModel2(0.0F), new ResourceLocation("textures/entity/witch.png"));
        witch.addLayer(new ItemRenderer4(witch));
        this.register(WitchEntity.class, witch);
        RenderManager2 snowman = new RenderManager2(this, new ResourceLocation("textures/entity/snowman.png"));
        snowman.addLayer(new ItemRenderer2(snowman));
        this.register(SnowmanEntity.class, snowman);
        // A cart carrying a spawner: the spawner with its mob turning inside.
        this.register(ControlledMob.class, new StatusRenderer(this));
        // The other players (the local one is seen from its eyes and not drawn).
        this.register(RemotePlayer.class, new ItemRenderer3(this));
        // Items lying in the world and thrown ones: the item, half size, facing the camera.
        this.register(Particle3.class, new ParticleCloudRenderer(this, null, this.itemRenderer) {
            @Override
            public ItemStack createModel(Entity3 entity) {
                return ((Particle3) entity).getStack();
            }
        });
        // The thrown eye: the item it drops.
        this.register(DrifterEntity.class, new ParticleCloudRenderer(this, null, this.itemRenderer) {
            @Override
            public ItemStack createModel(Entity3 entity) {
                // The same item for every such entity.
                return new ItemStack(Blocks2.blockItem);
            }
        });
        this.register(ItemContext.class, new SingleItemFactory(this, this.itemRenderer));
        this.register(ThrownItemEntity.class, new ParticleCloudRenderer(this, null, this.itemRenderer) {
            @Override
            public ItemStack createModel(Entity3 entity) {
                return ((ThrownItemEntity) entity).getItem();
            }
        });
    }

    public void register(Class<? extends Entity3> type, EntityRenderer renderer) {
        // Replaces any earlier renderer for the class.
        this.renderers.put(type, renderer);
    }

    /** The renderer of the entity's class, or of its nearest superclass that has one; null for none. */
    public EntityRenderer getRenderer(Class<?> type) {
        // Walks up the superclasses and stops once they leave Entity3, e.g. a subclass of
        // WitchEntity with no entry of its own uses the witch renderer.
        for (Class<?> c = type; c != null && Entity3.class.isAssignableFrom(c); c = c.getSuperclass()) {
            EntityRenderer renderer = this.renderers.get(c);
            if (renderer != null) {
                return renderer;
            }
        }
        return null;
    }

    /** Where the camera stands and how it is turned. */
    public void setView(double x, double y, double z, float yaw, float pitch) {
        this.viewX = x;
        this.viewY = y;
        this.viewZ = z;
        this.viewYaw = yaw;
        this.viewPitch = pitch;
    }

    /** Where the camera stands, its turn kept. */
    public void setRenderOffset(double x, double y, double z) {
        // Yaw and pitch stay as they were.
        this.setView(x, y, z, this.viewYaw, this.viewPitch);
    }

    /** Draws the entity at the offset from the camera, turned by the yaw; false when no renderer draws it. */
    public boolean renderEntity(Entity3 entity, double x, double y, double z, float yaw, float partialTicks) {
        EntityRenderer renderer = this.getRenderer(entity.getClass());
        if (renderer != null) {
            renderer.doRender(entity, x, y, z, yaw, partialTicks);
        }
        return renderer != null;
    }

    /** The same under the name a particle uses to draw the entity it carries. */
    public boolean renderParticle(Entity3 entity, float x, float y, float z, float yaw, float partialTicks) {
        // The float offsets widen to double.
        return this.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    /** Draws the entity where it is between its last two ticks; false when no renderer draws it. */
    public boolean renderEntity(Entity3 entity, float partialTicks) {
        EntityRenderer renderer = this.getRenderer(entity.getClass());
        if (renderer == null) {
            return false;
        }
        // Interpolated position, e.g. prevX 10, posX 12 and partialTicks 0.25 give 10.5.
        double x = entity.prevX + (entity.posX - entity.prevX) * partialTicks;
        double y = entity.prevY + (entity.posY - entity.prevY) * partialTicks;
        double z = entity.prevZ + (entity.posZ - entity.prevZ) * partialTicks;
        float yaw = entity.prevRotationYaw + (entity.yaw - entity.prevRotationYaw) * partialTicks;
        // Offsets are relative to the camera last given to setView.
        renderer.doRender(entity, x - this.viewX, y - this.viewY, z - this.viewZ, yaw, partialTicks);
        return true;
    }
}
