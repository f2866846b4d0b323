import java.util.ArrayDeque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

/**
 * The world renderer, registered as the world's listener: it keeps a render section (16x16x16
 * blocks, one GL display list of its solid faces) for every loaded section around the camera,
 * marks sections dirty when blocks change, compiles dirty ones through the block renderer (a few
 * each frame, nearest first), and draws those in view: reached from the camera's section through
 * faces that each section's visibility graph lets see each other, and inside the frustum. The sky
 * is the clear colour, light by day and dark by night.
 */
public class World3 implements Renderer2 {
    /** Sections compiled at most per frame. */
    private static final int COMPILES_PER_FRAME = 8;
    private final World2 world;
    private final ItemModelRenderer blockRenderer;
    private final int radius;
    private final Map<Long, Section> sections = new HashMap<>();
    private final Frustum frustum = new Frustum();
    private final BufferBuilder buffer = new BufferBuilder(1 << 21);
    private final ExceptionWrapper drawer = new ExceptionWrapper();
    /** Draws the entities in view after the terrain; none are drawn while it is unset. */
    public RenderManager renderManager;

    /** One render section: its display list, whether it has faces, its visibility and whether it must be compiled again. */
    private static final class Section {
        final int x;
        final int y;
        final int z;
        int list = -1;
        boolean empty = true;
        boolean dirty = true;
        ActionMatcher visibility;

        Section(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public World3(World2 world, ItemModelRenderer blockRenderer, int radius) {
        this.world = world;
        this.blockRenderer = blockRenderer;
        this.radius = radius;
        world.addWorldAccess(this);
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFL) << 42 | ((long) z & 0x3FFFFFL) << 20 | (long) y & 0xFFFFFL;
    }

    /** Marks the sections holding the block and its neighbours to be compiled again. */
    public void markDirty(BlockPos2 pos) {
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dy = -1; dy <= 1; ++dy) {
                for (int dz = -1; dz <= 1; ++dz) {
                    Section section = this.sections.get(key((pos.getX() + dx) >> 4, (pos.getY() + dy) >> 4, (pos.getZ() + dz) >> 4));
                    if (section != null) {
                        section.dirty = true;
                    }
                }
            }
        }
    }

    /** Fills the buffer (begun in quads) with the section's faces and returns its visibility graph. */
    public ActionMatcher compile(int sx, int sy, int sz, BufferBuilder into) {
        SectionVisibilityGraph graph = new SectionVisibilityGraph();
        for (int y = 0; y < 16; ++y) {
            for (int z = 0; z < 16; ++z) {
                for (int x = 0; x < 16; ++x) {
                    BlockPos2 pos = new BlockPos2(sx * 16 + x, sy * 16 + y, sz * 16 + z);
                    DataContainer state = this.world.getBlock(pos);
                    if (state.getStorage().isOpaqueCube()) {
                        graph.markOpaque(pos);
                    }
                    this.blockRenderer.renderBlock(state, pos, this.world, into);
                }
            }
        }
        return graph.computeVisibility();
    }

    private void compile(Section section) {
        this.buffer.begin(7, TileSets.primaryList);
        section.visibility = this.compile(section.x, section.y, section.z, this.buffer);
        section.empty = this.buffer.getVertexCount() == 0;
        if (section.list < 0) {
            section.list = GL11.glGenLists(1);
        }
        GL11.glNewList(section.list, GL11.GL_COMPILE);
        this.drawer.finish(this.buffer);
        GL11.glEndList();
        section.dirty = false;
    }

    /**
     * Draws the sky and the terrain seen from the camera at (x, y, z); the camera's projection and
     * model-view (turned, not moved) must be set. Sections out of range are dropped, new ones made.
     */
    public void render(double x, double y, double z, TextureManager textures) {
        float light = this.world.isDaytime() ? 1.0F : 0.15F;
        GL11.glClearColor(0.6F * light, 0.75F * light, 1.0F * light, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        int cx = (int) Math.floor(x) >> 4;
        int cy = Math.max(0, Math.min(15, (int) Math.floor(y) >> 4));
        int cz = (int) Math.floor(z) >> 4;
        this.updateSections(cx, cz);
        this.frustum.update();
        this.frustum.setPosition(x, y, z);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GlStateManager.enableTexture2D();
        textures.bindTexture(Textures.LOCATION);
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) -x, (float) -y, (float) -z);
        int compiled = 0;
        ArrayDeque<Object[]> queue = new ArrayDeque<>();
        Set<Section> seen = new java.util.HashSet<>();
        Section start = this.sections.get(key(cx, cy, cz));
        if (start != null) {
            queue.add(new Object[] {start, null, EnumSet.noneOf(Direction3.class)});
            seen.add(start);
        }
        while (!queue.isEmpty()) {
            Object[] step = queue.poll();
            Section section = (Section) step[0];
            Direction3 from = (Direction3) step[1];
            @SuppressWarnings("unchecked")
            Set<Direction3> travelled = (Set<Direction3>) step[2];
            if (section.dirty && compiled < COMPILES_PER_FRAME) {
                this.compile(section);
                ++compiled;
            }
            if (section.list >= 0 && !section.empty) {
                GL11.glCallList(section.list);
            }
            for (Direction3 side : Direction3.DIRECTIONS) {
                if (travelled.contains(side.getOpposite()) || from != null && section.visibility != null && !section.visibility.matches(from, side)) {
                    continue;
                }
                Section next = this.sections.get(key(section.x + side.getOffsetX(), section.y + side.getOffsetY(), section.z + side.getOffsetZ()));
                if (next == null || seen.contains(next) || !this.frustum.isInFrustum(new BoundingBox(next.x * 16, next.y * 16, next.z * 16, next.x * 16 + 16, next.y * 16 + 16, next.z * 16 + 16))) {
                    continue;
                }
                seen.add(next);
                Set<Direction3> onward = EnumSet.copyOf(travelled.isEmpty() ? EnumSet.of(side) : travelled);
                onward.add(side);
                queue.add(new Object[] {next, side.getOpposite(), onward});
            }
        }
        GlStateManager.popMatrix();
        if (this.renderManager != null) {
            this.renderManager.setView(x, y, z, this.renderManager.viewYaw, this.renderManager.viewPitch);
            for (Entity3 entity : this.world.loadedEntityList) {
                if (this.frustum.isInFrustum(entity.getBoundingBox())) {
                    this.renderManager.renderEntity(entity, 1.0F);
                }
            }
        }
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    /** Keeps a section for every loaded chunk within the radius of the camera's chunk. */
    private void updateSections(int cx, int cz) {
        for (Iterator<Section> it = this.sections.values().iterator(); it.hasNext();) {
            Section section = it.next();
            if (Math.abs(section.x - cx) > this.radius || Math.abs(section.z - cz) > this.radius || !this.world.isChunkLoaded(section.x, section.z)) {
                if (section.list >= 0) {
                    GL11.glDeleteLists(section.list, 1);
                }
                it.remove();
            }
        }
        for (int dx = -this.radius; dx <= this.radius; ++dx) {
            for (int dz = -this.radius; dz <= this.radius; ++dz) {
                if (this.world.isChunkLoaded(cx + dx, cz + dz) && !this.sections.containsKey(key(cx + dx, 0, cz + dz))) {
                    for (int sy = 0; sy < 16; ++sy) {
                        this.sections.put(key(cx + dx, sy, cz + dz), new Section(cx + dx, sy, cz + dz));
                    }
                }
            }
        }
    }

    /** Drops every display list and stops listening to the world. */
    public void close() {
        for (Section section : this.sections.values()) {
            if (section.list >= 0) {
                GL11.glDeleteLists(section.list, 1);
            }
        }
        this.sections.clear();
        this.world.removeWorldAccess(this);
    }

    @Override
    public void drawTile(BlockPos2 pos) {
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
    public void drawLabel(String text, double scale, double x, double y, float rotation, float alpha) {
    }

    @Override
    public void drawItemLabel(Player2 player, String text, double scale, double x, double y, float rotation, float alpha) {
    }

    @Override
    public void drawArc(int slices, boolean smooth, double startAngle, double endAngle, double mesh, double texWidth, double texHeight, double zScale, int[] colors) {
    }

    @Override
    public void pushTransform(Entity3 part) {
    }

    @Override
    public void popTransform(Entity3 part) {
    }

    @Override
    public void drawNamedTile(String name, BlockPos2 pos) {
    }

    @Override
    public void drawLayer(int layer, BlockPos2 pos, int tint) {
    }

    @Override
    public void drawItemOnTile(Player2 player, int direction, BlockPos2 pos, int itemId) {
    }

    @Override
    public void drawOverlay(int meta, BlockPos2 pos, int colour) {
    }
}
