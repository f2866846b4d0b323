import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.lwjgl.opengl.GL11;

/**
 * The world renderer, registered as the world's listener: it keeps a grid of render chunks
 * (ChunkColumnStore, 16x16x16 blocks each, re-placed around the camera), marks them dirty when
 * blocks change, compiles dirty ones (a few each frame, nearest first) into per-layer buffers and
 * uploads them (vertex buffers where the context has them, else display lists), and draws those in
 * view: reached from the camera's chunk through faces that each chunk's visibility graph lets see
 * each other, and inside the frustum. The sky is the clear colour, light by day and dark by night;
 * the clouds (when the option is on) a flat layer of the clouds texture at the world's cloud height.
 */
public class World3 implements Renderer2 {
    /** Chunks compiled at most per frame. */
    private static final int COMPILES_PER_FRAME = 8;
    /** The render layers, in drawing order. */
    private static final ActionType[] LAYERS = {ActionType.SOLID, ActionType.CUTOUT_MIPPED, ActionType.CUTOUT, ActionType.TRANSLUCENT};
    private final World2 world;
    private final int radius;
    private final boolean useBuffers;
    private final ChunkColumnStore chunks;
    private final ChunkRenderBase renderList;
    private final CacheSet buffers = new CacheSet();
    private final Frustum frustum = new Frustum();
    private final ExceptionWrapper drawer = new ExceptionWrapper();
    private int frame;
    /** The tile entities whose renderers draw them every frame, whatever the chunks in view. */
    private final Set<BlockEntity> globalTiles = new java.util.HashSet<>();
    private static final ResourceLocation CLOUDS = new ResourceLocation("textures/environment/clouds.png");
    /** The clouds' display list, made when the clouds are first drawn. */
    private DisplayListCache clouds;
    /** The smooth-lighting option the chunks were compiled with; all are compiled again when it changes. */
    private boolean smooth = GameClient.isAmbientOcclusionEnabled();
    /** Draws the entities in view after the terrain; none are drawn while it is unset. */
    public RenderManager renderManager;

    public World3(World2 world, int radius) {
        this.world = world;
        this.radius = radius;
        this.useBuffers = GLState.isAvailable();
        this.chunks = new ChunkColumnStore(world, radius, this, this.useBuffers ? new DefaultComponentFactory() : new GroundNavigatorFactory());
        this.renderList = this.useBuffers ? new VertexArrayRenderer() : new ChunkRenderList();
        // Registering means block changes reach markDirty. close() removes this registration.
        world.addWorldAccess(this);
    }

    /** Marks the chunks holding the block and its neighbours to be compiled again. */
    public void markDirty(BlockPos2 pos) {
        // The box reaches one block past the change on every side, so a change at a chunk edge
        // also marks the chunk beside it. For example, a block at x = 15 gives x 14..16, which
        // spans the chunks starting at 0 and 16.
        this.chunks.markDirty(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    /** Compiles the chunk seen from (x, y, z) and uploads its non-empty layers. */
    private void compile(ChunkRender chunk, double x, double y, double z) {
        TaskQueue task = chunk.createRebuildTask();
        task.setHandler(this.buffers);
        chunk.compileChunk((float) x, (float) y, (float) z, task);
        ActionStateTracker compiled = task.getCompiledChunk();
        for (ActionType layer : LAYERS) {
            if (compiled.isLayerEmpty(layer)) {
                continue;
            }
            BufferBuilder buffer = this.buffers.getBuffer(layer);
            if (this.useBuffers) {
                chunk.getLayer(layer.ordinal()).upload(buffer.getByteBuffer());
            } else {
                // Without vertex buffers, each layer is recorded into the chunk's display list for
                // that layer, drawn with the chunk's own model-view.
                GL11.glNewList(((EnumSlotMapper) chunk).slotFor(layer, compiled), GL11.GL_COMPILE);
                GlStateManager.pushMatrix();
                chunk.restoreModelView();
                this.drawer.finish(buffer);
                GlStateManager.popMatrix();
                GL11.glEndList();
            }
        }
        // The compiled data is set only after every layer is uploaded, so drawing never pairs new
        // data with old buffers.
        chunk.setCompiledChunk(compiled);
        chunk.setDirty(false);
        task.setState(TaskQueue.State.DONE);
    }

    /** The chunk next to the given one on the side, or null beyond the world's height or the radius. */
    private ChunkRender neighbour(BlockPos2 eye, ChunkRender chunk, Direction3 side) {
        BlockPos2 pos = chunk.computeView(side);
        // Shifting right then left by 4 rounds down to a chunk origin, so 37 gives 32 and -1 gives
        // -16. Chunks further than radius * 16 blocks from the camera's chunk, or outside
        // 0..HEIGHT-1, are not reached.
        if (pos.getY() < 0 || pos.getY() >= World2.HEIGHT || Math.abs((eye.getX() >> 4 << 4) - pos.getX()) > this.radius * 16
                || Math.abs((eye.getZ() >> 4 << 4) - pos.getZ()) > this.radius * 16) {
            return null;
        }
        return this.chunks.getSectionAt(pos);
    }

    /**
     * Draws the sky and the terrain seen from the camera at (x, y, z); the camera's projection and
     * model-view (turned, not moved) must be set. The chunks are first moved to surround the camera.
     */
    public void render(double x, double y, double z, TextureManager textures) {
        // Day clears to (0.6, 0.75, 1.0), night to (0.09, 0.1125, 0.15).
        float light = this.world.isDaytime() ? 1.0F : 0.15F;
        GL11.glClearColor(0.6F * light, 0.75F * light, 1.0F * light, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        this.chunks.refreshAt(x, z);
        // All chunks are compiled again with the new lighting, COMPILES_PER_FRAME at a time.
        if (this.smooth != GameClient.isAmbientOcclusionEnabled()) {
            this.smooth = !this.smooth;
            for (ChunkRender chunk : this.chunks.sections) {
                chunk.setDirty(true);
            }
        }
        this.frustum.update();
        this.frustum.setPosition(x, y, z);
        // A new frame number lets last frame's stamps pass the neighbour test again.
        ++this.frame;
        // Floor rather than a cast, so -0.5 gives -1. Height is clamped to 0..255 so a camera
        // above or below the world still starts inside the grid.
        BlockPos2 eye = new BlockPos2((int) Math.floor(x), Math.max(0, Math.min(255, (int) Math.floor(y))), (int) Math.floor(z));
        List<ChunkRender> visible = new ArrayList<>();
        ArrayDeque<World3$ChunkFace> queue = new ArrayDeque<>();
        ChunkRender start = this.chunks.getSectionAt(eye);
        if (start != null) {
            // The start is stamped too, so a neighbour cannot queue it a second time.
            start.updateFrameIndex(this.frame);
            queue.add(new World3$ChunkFace(start, null, 0));
        }
        int compiled = 0;
        while (!queue.isEmpty()) {
            World3$ChunkFace face = queue.poll();
            ChunkRender chunk = face.chunk;
            // A chunk whose column isn't loaded is neither drawn nor searched through.
            if (!this.world.isChunkLoaded(chunk.getPosition().getX() >> 4, chunk.getPosition().getZ() >> 4)) {
                continue;
            }
            // The search runs outward, so the nearest dirty chunks are compiled first. Those past
            // the limit are drawn with their old data and remain dirty for a later frame.
            if (chunk.isDirty() && compiled < COMPILES_PER_FRAME) {
                this.compile(chunk, x, y, z);
                ++compiled;
            }
            visible.add(chunk);
            for (Direction3 side : Direction3.DIRECTIONS) {
                // Never step back against a side already taken on this path. After the first step,
                // only leave through sides that the chunk's visibility graph says can be seen from
                // the face it was entered by. The start chunk has no entry face, so all six sides
                // are tried.
                if (face.directions.contains(side.getOpposite()) || face.direction != null && !chunk.getCompiledChunk().matches(face.direction.getOpposite(), side)) {
                    continue;
                }
                ChunkRender next = this.neighbour(eye, chunk, side);
                // A chunk stamped with this frame is not queued again, and a chunk outside the
                // frustum is neither drawn nor searched through.
                if (next == null || !next.updateFrameIndex(this.frame) || !this.frustum.isInFrustum(next.blockView)) {
                    continue;
                }
                World3$ChunkFace step = new World3$ChunkFace(next, side, face.index + 1);
                step.directions.addAll(face.directions);
                step.directions.add(side);
                queue.add(step);
            }
        }
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        // LEQUAL lets faces at equal depth, such as a later layer over the same surface, still be
        // drawn.
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GlStateManager.enableTexture2D();
        textures.bindTexture(Textures.LOCATION);
        if (this.useBuffers) {
            GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
            GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
            // Both the lightmap unit and the default unit take texture coordinates. The default
            // unit is left active last.
            GLState.setClientActiveTexture(GLState.lightmapTextureUnit);
            GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
            GLState.setClientActiveTexture(GLState.defaultTextureUnit);
            GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        }
        for (ActionType layer : LAYERS) {
            this.renderList.setOrigin(x, y, z);
            for (ChunkRender chunk : visible) {
                if (!chunk.getCompiledChunk().isLayerEmpty(layer)) {
                    this.renderList.addEntry(chunk, layer);
                }
            }
            this.renderList.render(layer);
        }
        if (this.useBuffers) {
            GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
            GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
            GLState.setClientActiveTexture(GLState.lightmapTextureUnit);
            GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
            GLState.setClientActiveTexture(GLState.defaultTextureUnit);
            GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        }
        if (this.renderManager != null) {
            this.renderManager.setView(x, y, z, this.renderManager.viewYaw, this.renderManager.viewPitch);
            GuiLighting.configureLighting();
            for (Entity3 entity : this.world.loadedEntityList) {
                if (entity.isInRangeToRender(entity.getDistanceSq(x, y, z)) && this.frustum.isInFrustum(entity.getBoundingBox())) {
                    this.renderManager.renderEntity(entity, 1.0F);
                }
            }
            GuiLighting.resetLighting();
        }
        this.renderClouds(x, y, z, textures, light);
        // Culling and depth testing, enabled for the terrain, are turned off again before
        // returning.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    /**
     * With the clouds option on and a view entity, draws the clouds through their list: a layer 512 blocks across
     * over the camera at the world's cloud height, the texture 2048 blocks across drifting 0.03 blocks a tick.
     */
    private void renderClouds(double x, double y, double z, TextureManager textures, float light) {
        GameClient client = GameClient.getInstance();
        if (!client.options.clouds || client.getViewEntity() == null) {
            return;
        }
        if (this.clouds == null) {
            this.clouds = new DisplayListCache(client);
        }
        int tick = (int) this.world.getTotalWorldTime();
        this.clouds.update(false, tick, 0.0F);
        textures.bindTexture(CLOUDS);
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.disableCull();
        // The geometry is recorded only when the cache asks for it. Otherwise the list recorded
        // earlier is drawn as it is.
        if (this.clouds.needsRebuild()) {
            GlStateManager.pushMatrix();
            this.clouds.beginList();
            // Height is relative to the camera, since the model-view is turned but not moved. A
            // cloud height of 128 seen from y = 64 gives 64.33.
            float height = (float) (this.world.provider.getCloudHeight() - y + 0.33D);
            // The fractional part keeps u in 0..1. For example, x = 1000 at tick 2000 gives 1060 /
            // 2048, about 0.518.
            double u = (x + tick * 0.03D) / 2048.0D - Math.floor((x + tick * 0.03D) / 2048.0D);
            double v = z / 2048.0D - Math.floor(z / 2048.0D);
            // 255 by day, 38 by night (255 * 0.15 = 38.25). Alpha 204 is 80% opaque.
            int c = (int) (255 * light);
            BufferBuilder buffer = Tessellator.getInstance().getBuffer();
            buffer.begin(GL11.GL_QUADS, TileSets.primaryList);
            // 16 x 16 quads of 32 blocks each, covering -256 to 256 on both axes.
            for (int dx = -256; dx < 256; dx += 32) {
                for (int dz = -256; dz < 256; dz += 32) {
                    int[][] corners = {{dx, dz + 32}, {dx + 32, dz + 32}, {dx + 32, dz}, {dx, dz}};
                    for (int[] corner : corners) {
                        buffer.pos(corner[0], height, corner[1]).color(c, c, c, 204).tex((float) (u + corner[0] / 2048.0D), (float) (v + corner[1] / 2048.0D));
                        buffer.endVertex();
                    }
                }
            }
            Tessellator.getInstance().draw();
            this.clouds.endList();
        }
        this.clouds.render();
        GlStateManager.enableCull();
        GlStateManager.disableBlend();
    }

    /** A compiled chunk hands over the tile entities it no longer and now holds that draw every frame. */
    public void onTilesChanged(Set<BlockEntity> removed, Set<BlockEntity> added) {
        // Every change locks the set itself.
        synchronized (this.globalTiles) {
            this.globalTiles.removeAll(removed);
            this.globalTiles.addAll(added);
        }
    }

    /** Frees every chunk's buffers and lists and stops listening to the world. */
    public void close() {
        this.chunks.clearAll();
        this.world.removeWorldAccess(this);
    }

    @Override
    public void markBlockForUpdate(BlockPos2 pos) {
        this.markDirty(pos);
    }

    @Override
    public void drawTileBorder(BlockPos2 pos) {
        this.markDirty(pos);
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
    public void spawnParticle(int particleId, boolean ignoreRange, double x, double y, double z, double speedX, double speedY, double speedZ, int[] params) {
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
    public void playEvent(Player2 player, int type, BlockPos2 pos, int data) {
    }

    @Override
    public void sendBlockBreakProgress(int breakerId, BlockPos2 pos, int progress) {
    }
}
