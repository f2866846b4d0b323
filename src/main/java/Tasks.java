import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * The particle manager: keeps the live particles of the client's world by layer (0 the particle
 * texture, 1 the block atlas, 2 unused, 3 particles that draw themselves), ticks them each game tick,
 * drops the dead ones, and draws them each frame. A particle of a kind is made through the factory
 * registered for the kind; all factories are registered when the manager is made. It listens to
 * the world as a {@link Renderer2}: the world's spawnParticle and playEvent calls reach it there (its
 * other calls, for block redraws and sounds, are not the particles' and do nothing here).
 */
public class Tasks implements Renderer2 {

    /** The most particles a layer keeps; the oldest go first. */
    private static final int MAX_PER_LAYER = 4000;
    /**
     * The texture bound for layers 0 and 2; BLOCK_ATLAS is bound for layer 1.
     */
    private static final ResourceLocation PARTICLE_TEXTURE = new ResourceLocation("textures/particle/particles.png");
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");

    protected World2 world;
    private final TextureManager textureManager;
    @SuppressWarnings("unchecked")
    private final List<Particle2>[] layers = new List[4];
    /**
     * Keyed by kind; registering a kind again replaces its factory.
     */
    private final Map<ParticleType, ActorFactory> factories = new EnumMap<>(ParticleType.class);

    public Tasks(World2 world, TextureManager textureManager) {
        this.world = world;
        this.textureManager = textureManager;
        for (int i = 0; i < this.layers.length; ++i) {
            this.layers[i] = new ArrayList<>();
        }
        // Registered in the constructor, so every kind below has its factory before the first
        // spawn.
        this.registerFactories();
    }

    private void registerFactories() {
        this.registerParticle(ParticleType.EXPLOSION, new ParticleCloudFactory());
        this.registerParticle(ParticleType.CLOUD, new SmokeParticleFactory2());
        this.registerParticle(ParticleType.SMOKE, new SquidFactory());
        this.registerParticle(ParticleType.SMOKE_LARGE, new ScaledEntityFactory());
        this.registerParticle(ParticleType.FLAME, new FadingParticle$Factory());
        this.registerParticle(ParticleType.LAVA, new SmokeParticle$Factory());
        this.registerParticle(ParticleType.PORTAL, new SmokeParticle4Factory());
        this.registerParticle(ParticleType.REDSTONE, new SmokeParticleFactory());
        this.registerParticle(ParticleType.NOTE, new RainbowParticleFactory());
        this.registerParticle(ParticleType.HEART, new PlainFactory());
        this.registerParticle(ParticleType.ANGRY_VILLAGER, new ElevatedVariantFactory());
        this.registerParticle(ParticleType.CRIT, new PlainFadingParticleFactory());
        this.registerParticle(ParticleType.CRIT_MAGIC, new FadingParticleFactory());
        this.registerParticle(ParticleType.SPELL, new DefaultBubbleFactory());
        this.registerParticle(ParticleType.SPELL_INSTANT, new PlainBubbleFactory());
        this.registerParticle(ParticleType.SPELL_MOB, new ColoredBubbleFactory());
        this.registerParticle(ParticleType.SPELL_MOB_AMBIENT, new SizedBubbleFactory());
        this.registerParticle(ParticleType.SPELL_WITCH, new RandomTintBubbleFactory());
        this.registerParticle(ParticleType.WAKE, new ParticleFactory());
        this.registerParticle(ParticleType.BUBBLE, new SpurtParticle.SpurtParticleFactory());
        this.registerParticle(ParticleType.FIREWORKS_SPARK, new TrailParticleFactory());
        this.registerParticle(ParticleType.BLOCK_CRACK, new LightableParticleFactory());
        this.registerParticle(ParticleType.BLOCK_DUST, new ParticleFactory3());
        this.registerParticle(ParticleType.BARRIER, new TextureParticle$Factory());
        this.registerParticle(ParticleType.ITEM_CRACK, new ParticleFactoryStack());
        this.registerParticle(ParticleType.ITEM_PRIMARY, new ParticleFactoryDefault());
        this.registerParticle(ParticleType.ITEM_SECONDARY, new ParticleFactoryVariant());
        this.registerParticle(ParticleType.SPLASH, new FallingParticleFactory());
        this.registerParticle(ParticleType.DRIP_WATER, new TypedParticleFactoryA());
        this.registerParticle(ParticleType.DRIP_LAVA, new TypedParticleFactoryB());
        this.registerParticle(ParticleType.DRIFT, new TrailParticle$Factory());
        this.registerParticle(ParticleType.PLAIN, new ParticleFactory2());
        this.registerParticle(ParticleType.TEXTURE, new Factory());
        this.registerParticle(ParticleType.CREATURE_MODEL, new ModeledEntityFactory());
        // Bone meal's green sparks: the rising particle with the sparks' texture.
        this.registerParticle(ParticleType.HAPPY_VILLAGER, (id, world, x, y, z, speedX, speedY, speedZ, data) -> {
            Particle2 sparks = new MovingEntity(world, x, y, z, speedX, speedY, speedZ);
            sparks.setParticleTexture(82);
            return sparks;
        });
    }

    public void registerParticle(ParticleType type, ActorFactory factory) {
        this.factories.put(type, factory);
    }

    /** Whether a factory is registered for the kind. */
    public boolean hasFactory(ParticleType type) {
        return this.factories.containsKey(type);
    }

    /**
     * Makes a particle of the kind through its factory and adds it. An id that names no kind, or a kind
     * with no factory or given fewer int parameters than it reads, is refused with an
     * IllegalArgumentException. A factory may make nothing (null).
     */
    public Particle2 spawnEffectParticle(int particleId, double x, double y, double z, double speedX, double speedY,
            double speedZ, int... params) {
        ParticleType type = ParticleType.getParticleFromId(particleId);
        // An unknown id, which gives a null type, and a kind without a factory end in the same
        // refusal.
        ActorFactory factory = type == null ? null : this.factories.get(type);
        if (factory == null) {
            throw new IllegalArgumentException("No particle of id " + particleId);
        }
        // More parameters than the count are passed on. Fewer are refused, so a factory reading
        // its count can't index past the array.
        if (params.length < type.getArgumentCount()) {
            throw new IllegalArgumentException(type + " takes " + type.getArgumentCount() + " parameters");
        }
        Particle2 particle = factory.create(particleId, this.world, x, y, z, speedX, speedY, speedZ, params);
        if (particle != null) {
            this.addEffect(particle);
        }
        return particle;
    }

    public void addEffect(Particle2 particle) {
        List<Particle2> layer = this.layers[particle.getLayer()];
        // At 4000 the oldest, at index 0, goes before the add, so a layer never holds more than
        // 4000. The removal shifts the rest down.
        if (layer.size() >= MAX_PER_LAYER) {
            layer.remove(0);
        }
        layer.add(particle);
        // The particle is already in its layer when init runs.
        particle.init();
    }

    /** One game tick: ticks every particle and drops the dead ones. */
    public void updateEffects() {
        for (List<Particle2> layer : this.layers) {
            // An index loop rather than an iterator: particles added to this layer during a tick
            // raise no ConcurrentModificationException and are ticked in the same pass.
            for (int i = 0; i < layer.size(); ++i) {
                layer.get(i).onUpdate();
            }
            // Dead particles are dropped only after every particle of the layer has ticked.
            for (Iterator<Particle2> it = layer.iterator(); it.hasNext();) {
                if (it.next().isDead) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Draws the particles of the layers 0 and 1 (camera-facing quads of the viewer's yaw and pitch, with
     * the matrices of the world's camera set up by the caller) and lets those of layer 3 draw themselves.
     */
    public void renderParticles(Entity3 viewer, float partialTicks) {
        // Degrees to radians.
        float yaw = viewer.yaw * (float) Math.PI / 180.0F;
        float pitch = viewer.rotationPitch * (float) Math.PI / 180.0F;
        // These five values go to every particle in this order. At yaw 0 and pitch 0 they are 1,
        // 1, 0, 0, 0.
        float rotX = MathHelper.cos(yaw);
        float rotZ = MathHelper.cos(pitch);
        float rotYZ = MathHelper.sin(yaw);
        float rotXY = -rotYZ * MathHelper.sin(pitch);
        float rotXZ = rotX * MathHelper.sin(pitch);
        // Set before any particle draws: the viewer's position between the last tick and this one.
        Particle2.interpPosX = viewer.prevX + (viewer.posX - viewer.prevX) * partialTicks;
        Particle2.interpPosY = viewer.prevY + (viewer.posY - viewer.prevY) * partialTicks;
        Particle2.interpPosZ = viewer.prevZ + (viewer.posZ - viewer.prevZ) * partialTicks;
        GlStateManager.enableBlend();
        // Colour is blended by the particle's alpha, and the framebuffer's alpha takes the
        // particle's alpha.
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        for (int layer = 0; layer < this.layers.length; ++layer) {
            List<Particle2> particles = this.layers[layer];
            // An empty layer binds no texture and draws nothing.
            if (particles.isEmpty()) {
                continue;
            }
            BufferBuilder buffer = Tessellator.getInstance().getBuffer();
            // For layer 3 the buffer is passed but never begun.
            boolean quads = layer != 3;
            if (quads) {
                // Layer 1 uses the block atlas. Every other quad layer, 2 included if it holds
                // any, uses the particle texture.
                this.textureManager.bindTexture(layer == 1 ? BLOCK_ATLAS : PARTICLE_TEXTURE);
                buffer.begin(GL11.GL_QUADS, TileSets.groupNine);
            }
            for (Particle2 particle : particles) {
                particle.renderParticle(buffer, viewer, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
            }
            if (quads) {
                // One draw for all the quads of the layer.
                Tessellator.getInstance().draw();
            }
        }
        // Leaves the GL colour white and opaque for what draws next.
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Drops every particle and follows the new world (null when the world closes). */
    public void clearEffects(World2 world) {
        // Particles of the old world are all dropped with it.
        this.world = world;
        for (List<Particle2> layer : this.layers) {
            layer.clear();
        }
    }

    /** How many particles are alive, as the debug screen shows it. */
    public String getStatistics() {
        int count = 0;
        for (List<Particle2> layer : this.layers) {
            count += layer.size();
        }
        return String.valueOf(count);
    }

    // ---- the world's listener ----

    /** The world's spawnParticle: a particle of a kind with a factory is made; others are skipped. */
    @Override
    public void spawnParticle(int particleId, boolean ignoreRange, double x, double y, double z, double speedX, double speedY,
            double speedZ, int[] params) {
        ParticleType type = ParticleType.getParticleFromId(particleId);
        // The same checks as spawnEffectParticle, so the world's call skips quietly where that
        // method would throw.
        if (type != null && this.hasFactory(type) && params.length >= type.getArgumentCount()) {
            this.spawnEffectParticle(particleId, x, y, z, speedX, speedY, speedZ, params);
        }
    }

    /**
     * The world's playEvent: a broken block (event 2001, the data its state id) cracks into 4 by 4 by 4
     * particles of its state, tinted as it is at the position, flying out from its middle. Air leaves none.
     * Bone meal used (event 2005) sparks over the block.
     */
    @Override
    public void playEvent(Player2 player, int type, BlockPos2 pos, int data) {
        // Bone meal is handled before the state lookup, since its data is not a state id.
        if (type == 2005) {
            DyeItem.spawnBonemealParticles(this.world, pos, data);
            return;
        }
        // Only event 2001 yields a state. Every other event returns below with no particles.
        DataContainer state = type == 2001 ? BlockState2.fromId(data) : null;
        if (state == null || state.getStorage() == Blocks.AIR) {
            return;
        }
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j) {
                for (int k = 0; k < 4; ++k) {
                    // The offsets 0.125, 0.375, 0.625 and 0.875 are the centres of a 4 by 4 by 4
                    // grid of quarter-block cells.
                    double x = pos.getX() + (i + 0.5D) / 4.0D;
                    double y = pos.getY() + (j + 0.5D) / 4.0D;
                    double z = pos.getZ() + (k + 0.5D) / 4.0D;
                    // The speed is the offset from the block's middle, from -0.375 to 0.375 on
                    // each axis; i = 0 gives -0.375.
                    this.addEffect(new LightableParticle(this.world, x, y, z, x - pos.getX() - 0.5D,
                            y - pos.getY() - 0.5D, z - pos.getZ() - 0.5D, state).withPosition(pos));
                }
            }
        }
    }

    /** A picked-up item flies into its collector's middle over three ticks. */
    @Override
    public void onItemPickup(Entity3 item, Entity3 collector) {
        // The item's end point is half the collector's height up.
        this.addEffect(new InterpolatingTrailSegment(this.world, item, collector, collector.height / 2.0F));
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
    public void playSound(String soundName, double x, double y, double z, float volume, float pitch) {
    }

    @Override
    public void playSoundExcept(Player2 player, String soundName, double x, double y, double z, float volume, float pitch) {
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
