import java.util.BitSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * The block renderer: puts a block state's model faces into a buffer at the block's position. A
 * face that its model hides against a side is left out where the neighbour on that side is an
 * opaque cube; each face is shaded by the light in front of it (with smooth lighting on, for a model
 * shaded with ambient occlusion and a block giving no light: each corner by FaceLightCalculator) and,
 * with a tint index, coloured by the biome (Interpreter: foliage for leaves, grass for the rest).
 */
public class ItemModelRenderer {
    private final ModelListener shapes;
    /** Its own, so that a block can be drawn while the shared tessellator is building (particles). */
    private final Tessellator tessellator = new Tessellator(0x20000);

    public ItemModelRenderer(ModelListener shapes) {
        this.shapes = shapes;
    }

    public ModelListener getModelShapes() {
        return this.shapes;
    }

    /** Adds the state's visible faces to the buffer (begun in quads of its format); whether any was added. */
    public boolean renderBlock(DataContainer state, BlockPos2 pos, WorldAccess2 world, BufferBuilder buffer) {
        // Render type -1 draws nothing and reports no faces added.
        if (state.getStorage().getRenderType() == -1) {
            return false;
        }
        return this.render(world, this.shapes.getModel(state), state, pos, buffer, true);
    }

    /** The model of the state (the world and position are not needed to find it). */
    public ItemContainer getModel(DataContainer state, WorldAccess2 world, BlockPos2 pos) {
        return this.shapes.getModel(state);
    }

    /** The block renderer under the name the entity renderers use: this one. */
    /** Draws a stack an entity wears or holds through the item renderer. */
    public void renderItem(Entity2 holder, ItemStack stack, PoseSlot slot) {
        RenderDispatcher.getInstance().renderItem(holder, stack, slot);
    }

    /** Whether the block's item is drawn as the block's model (a block that renders at all). */
    public boolean shouldRender(BlockState2 block, int meta) {
        // The metadata is not looked at; a null block is not drawn.
        return block != null && block.getRenderType() != -1;
    }

    public ItemModelRenderer getBlockRenderer() {
        return this;
    }

    /** Adds the model's faces for the state at the position; with checkSides, those hidden against opaque neighbours are left out. */
    public boolean render(WorldAccess2 world, ItemContainer model, DataContainer state, BlockPos2 pos, BufferBuilder buffer, boolean checkSides) {
        boolean drawn = false;
        LayoutCache smooth = LayoutCache.obtain(world, state, pos);
        // Smooth lighting is kept only when ambient occlusion is on, the model is shaded with it
        // and the block gives no light. Null means one flat light per face list.
        if (!GameClient.isAmbientOcclusionEnabled() || !model.isEmpty() || smooth.getSegmentCount() != 0) {
            smooth = null;
        }
        for (Direction3 side : Direction3.DIRECTIONS) {
            BlockPos2 next = pos.offset(side);
            if (!checkSides || !world.getBlock(next).getStorage().isOpaqueCube()) {
                // These faces are lit from the neighbour on their side.
                drawn |= this.putFaces(model.getItemsFor(side), state, pos, next, world, buffer, smooth);
            }
        }
        // Faces not tied to a side are lit from the block's own position.
        drawn |= this.putFaces(model.listAll(), state, pos, pos, world, buffer, smooth);
        return drawn;
    }

    private boolean putFaces(List<?> faces, DataContainer state, BlockPos2 pos, BlockPos2 lightAt, WorldAccess2 world, BufferBuilder buffer, LayoutCache smooth) {
        if (faces.isEmpty()) {
            return false;
        }
        // The light is read once per list, so all its faces share one flat light.
        int packed = world.getLightLevel(lightAt, 0);
        // The brighter of the two 4-bit levels maps 0 to 15 onto 0.2 to 1.0: level 9 gives 0.68.
        float light = 0.2F + 0.8F * Math.max(packed >> 20 & 15, packed >> 4 & 15) / 15.0F;
        for (Object entry : faces) {
            Command face = (Command) entry;
            int tint = -1;
            if (face.hasTint()) {
                // Leaves take the foliage colour; every other block takes the grass colour.
                tint = (state.getStorage() == Blocks.leaves ? Interpreter.FOLIAGE : Interpreter.GRASS).evaluate(world, pos);
            }
            putFace(face.getData(), pos, tint, light, smooth == null ? null : cornerLights(face, state, pos, world, smooth), buffer);
        }
        return true;
    }

    /** The face's corner lights from its neighbours, each times its corner's ambient occlusion (smooth lighting). */
    private static float[] cornerLights(Command face, DataContainer state, BlockPos2 pos, WorldAccess2 world, LayoutCache cache) {
        int[] data = face.getData();
        float[] min = {1.0F, 1.0F, 1.0F};
        float[] max = {0.0F, 0.0F, 0.0F};
        for (int i = 0; i < 4; ++i) {
            for (int a = 0; a < 3; ++a) {
                // Each vertex is data.length / 4 ints, position first: 28 ints give 7 per vertex.
                float v = Float.intBitsToFloat(data[i * data.length / 4 + a]);
                min[a] = Math.min(min[a], v);
                max[a] = Math.max(max[a], v);
            }
        }
        // per side, how far the face's edge on that side lies toward it, and the rest of the way (FaceVertexTable)
        float[] bounds = cache.getCoordinates();
        Direction3 facing = face.getFace();
        BitSet flags = cache.getFlags();
        // The BitSet belongs to the cache and keeps old bits, so it is cleared first.
        flags.clear();
        for (Direction3 side : Direction3.DIRECTIONS) {
            int a = side.getAxis().ordinal();
            boolean positive = side.getOffsetX() + side.getOffsetY() + side.getOffsetZ() > 0;
            // This is how far the face reaches toward the side: x from 0.25 to 0.75 gives 0.75 for
            // both x sides, and 0.25 six entries on.
            bounds[side.ordinal()] = positive ? max[a] : 1.0F - min[a];
            bounds[side.ordinal() + 6] = 1.0F - bounds[side.ordinal()];
            if (side == facing) {
                // the face lies on the block's side: its light is sampled from the block beyond
                flags.set(0, min[a] == max[a] && bounds[side.ordinal()] > 0.9999F);
            } else if (side.getAxis() != facing.getAxis() && bounds[side.ordinal()] < 0.9999F) {
                // the face does not cover the whole side: its corners are blended by its shape
                flags.set(1);
            }
        }
        FaceLightCalculator calculator = cache.getScratch();
        calculator.computeFaceColors(world, state.getStorage(), pos, facing, bounds, flags);
        float[] lights = new float[4];
        for (int i = 0; i < 4; ++i) {
            int packed = FaceLightCalculator.getVertexColors(calculator)[i];
            // The brighter of two packed bytes over 240 maps onto 0.2 to 1.0, then is multiplied
            // by the vertex's shade: 240 gives 1.0 before shading.
            lights[i] = (0.2F + 0.8F * Math.max(packed >> 16 & 255, packed & 255) / 240.0F) * FaceLightCalculator.getVertexShades(calculator)[i];
        }
        return lights;
    }

    /** Puts the face's four vertices, each shaded by its corner's light (or all by the one light when corners is null). */
    private static void putFace(int[] data, BlockPos2 pos, int tint, float light, float[] corners, BufferBuilder buffer) {
        for (int i = 0; i < 4; ++i) {
            // Vertex layout: position at 0 to 2, colour at 3, u and v at 4 and 5.
            int o = i * data.length / 4;
            int colour = data[o + 3];
            if (corners != null) {
                light = corners[i];
            }
            // The tint keeps red in its high byte while the baked colour keeps red lowest. A tint
            // of -1 has every byte 255 and leaves the colour as it is. Alpha is not shaded.
            buffer.pos(pos.getX() + Float.intBitsToFloat(data[o]), pos.getY() + Float.intBitsToFloat(data[o + 1]), pos.getZ() + Float.intBitsToFloat(data[o + 2]))
                    .color(channel(colour, 0, tint >> 16, light), channel(colour, 8, tint >> 8, light), channel(colour, 16, tint, light), colour >>> 24)
                    .tex(Float.intBitsToFloat(data[o + 4]), Float.intBitsToFloat(data[o + 5]));
            buffer.endVertex();
        }
    }

    /**
     * Draws all of the state's model faces with the tessellator, the block's corner at the origin,
     * shaded by the brightness and untinted (a block shown as an item or carried by an entity).
     */
    public void renderBlockBrightness(DataContainer state, float brightness) {
        this.renderBlock(state, brightness);
    }

    public void renderModel(DataContainer state, float brightness) {
        this.renderBlock(state, brightness);
    }

    /** Draws a unit cube at the origin with the sprite on all six faces, shaded by the brightness. */
    public void renderIcon(BaseLayer sprite, float brightness) {
        // Brightness 1 gives full 255 grey, and 0.5 gives 127.
        int c = (int) (255 * brightness);
        float u0 = sprite.getMinU(), u1 = sprite.getMaxU(), v0 = sprite.getMinV(), v1 = sprite.getMaxV();
        BufferBuilder buffer = this.tessellator.getBuffer();
        buffer.begin(GL11.GL_QUADS, TileSets.primaryList);
        for (Direction3 side : Direction3.DIRECTIONS) {
            for (float[] corner : iconFace(side.getIndex())) {
                // v is flipped: a corner at v side 0 takes maxV.
                buffer.pos(corner[0], corner[1], corner[2]).color(c, c, c, 255)
                        .tex(corner[3] == 0 ? u0 : u1, corner[4] == 0 ? v1 : v0);
                buffer.endVertex();
            }
        }
        this.tessellator.draw();
    }

    /** The four corners (x, y, z, u side, v side) of a unit cube's face, counter-clockwise seen from outside. */
    private static float[][] iconFace(int side) {
        switch (side) {
            case 0: return new float[][]{{0, 0, 1, 0, 0}, {0, 0, 0, 0, 1}, {1, 0, 0, 1, 1}, {1, 0, 1, 1, 0}};
            case 1: return new float[][]{{0, 1, 0, 0, 1}, {0, 1, 1, 0, 0}, {1, 1, 1, 1, 0}, {1, 1, 0, 1, 1}};
            case 2: return new float[][]{{1, 0, 0, 0, 0}, {0, 0, 0, 1, 0}, {0, 1, 0, 1, 1}, {1, 1, 0, 0, 1}};
            case 3: return new float[][]{{0, 0, 1, 0, 0}, {1, 0, 1, 1, 0}, {1, 1, 1, 1, 1}, {0, 1, 1, 0, 1}};
            case 4: return new float[][]{{0, 0, 0, 0, 0}, {0, 0, 1, 1, 0}, {0, 1, 1, 1, 1}, {0, 1, 0, 0, 1}};
            // Any index other than 0 to 4 takes this face.
            default: return new float[][]{{1, 0, 1, 0, 0}, {1, 0, 0, 1, 0}, {1, 1, 0, 1, 1}, {1, 1, 1, 0, 1}};
        }
    }

    public void renderBlock(DataContainer state, float brightness) {
        if (state.getStorage().getRenderType() == -1) {
            return;
        }
        ItemContainer model = this.shapes.getModel(state);
        BufferBuilder buffer = this.tessellator.getBuffer();
        buffer.begin(GL11.GL_QUADS, TileSets.primaryList);
        BlockPos2 origin = new BlockPos2(0, 0, 0);
        // Every face is drawn at the origin with no side culling, no tint (-1) and one flat
        // brightness.
        for (Direction3 side : Direction3.DIRECTIONS) {
            for (Object face : model.getItemsFor(side)) {
                putFace(((Command) face).getData(), origin, -1, brightness, null, buffer);
            }
        }
        for (Object face : model.listAll()) {
            putFace(((Command) face).getData(), origin, -1, brightness, null, buffer);
        }
        this.tessellator.draw();
    }

    /** One colour channel of the baked face (stored red lowest), times the tint's channel and the light. */
    private static int channel(int colour, int shift, int tint, float light) {
        // A channel of 200 with tint 128 at light 0.5 gives 200 * 128 / 255 * 0.5, about 50.
        return (int) ((colour >> shift & 255) * (tint & 255) / 255.0F * light);
    }
}
