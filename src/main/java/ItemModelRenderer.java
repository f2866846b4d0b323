import java.util.List;

/**
 * The block renderer: puts a block state's model faces into a buffer at the block's position. A
 * face that its model hides against a side is left out where the neighbour on that side is an
 * opaque cube; each face is shaded by the light in front of it and, with a tint index, coloured by
 * the biome (Interpreter: foliage for leaves, grass for the rest).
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
        return block != null && block.getRenderType() != -1;
    }

    public ItemModelRenderer getBlockRenderer() {
        return this;
    }

    /** Adds the model's faces for the state at the position; with checkSides, those hidden against opaque neighbours are left out. */
    public boolean render(WorldAccess2 world, ItemContainer model, DataContainer state, BlockPos2 pos, BufferBuilder buffer, boolean checkSides) {
        boolean drawn = false;
        for (Direction3 side : Direction3.DIRECTIONS) {
            BlockPos2 next = pos.offset(side);
            if (!checkSides || !world.getBlock(next).getStorage().isOpaqueCube()) {
                drawn |= this.putFaces(model.getItemsFor(side), state, pos, next, world, buffer);
            }
        }
        drawn |= this.putFaces(model.listAll(), state, pos, pos, world, buffer);
        return drawn;
    }

    private boolean putFaces(List<?> faces, DataContainer state, BlockPos2 pos, BlockPos2 lightAt, WorldAccess2 world, BufferBuilder buffer) {
        if (faces.isEmpty()) {
            return false;
        }
        int packed = world.getLightLevel(lightAt, 0);
        float light = 0.2F + 0.8F * Math.max(packed >> 20 & 15, packed >> 4 & 15) / 15.0F;
        for (Object entry : faces) {
            Command face = (Command) entry;
            int tint = -1;
            if (face.hasTint()) {
                tint = (state.getStorage() == Blocks.leaves ? Interpreter.FOLIAGE : Interpreter.GRASS).evaluate(world, pos);
            }
            putFace(face.getData(), pos, tint, light, buffer);
        }
        return true;
    }

    private static void putFace(int[] data, BlockPos2 pos, int tint, float light, BufferBuilder buffer) {
        for (int i = 0; i < 4; ++i) {
            int o = i * data.length / 4;
            int colour = data[o + 3];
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
        int c = (int) (255 * brightness);
        float u0 = sprite.getMinU(), u1 = sprite.getMaxU(), v0 = sprite.getMinV(), v1 = sprite.getMaxV();
        BufferBuilder buffer = this.tessellator.getBuffer();
        buffer.begin(7, TileSets.primaryList);
        for (Direction3 side : Direction3.DIRECTIONS) {
            for (float[] corner : iconFace(side.getIndex())) {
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
            default: return new float[][]{{1, 0, 1, 0, 0}, {1, 0, 0, 1, 0}, {1, 1, 0, 1, 1}, {1, 1, 1, 0, 1}};
        }
    }

    public void renderBlock(DataContainer state, float brightness) {
        if (state.getStorage().getRenderType() == -1) {
            return;
        }
        ItemContainer model = this.shapes.getModel(state);
        BufferBuilder buffer = this.tessellator.getBuffer();
        buffer.begin(7, TileSets.primaryList);
        BlockPos2 origin = new BlockPos2(0, 0, 0);
        for (Direction3 side : Direction3.DIRECTIONS) {
            for (Object face : model.getItemsFor(side)) {
                putFace(((Command) face).getData(), origin, -1, brightness, buffer);
            }
        }
        for (Object face : model.listAll()) {
            putFace(((Command) face).getData(), origin, -1, brightness, buffer);
        }
        this.tessellator.draw();
    }

    /** One colour channel of the baked face (stored red lowest), times the tint's channel and the light. */
    private static int channel(int colour, int shift, int tint, float light) {
        return (int) ((colour >> shift & 255) * (tint & 255) / 255.0F * light);
    }
}
