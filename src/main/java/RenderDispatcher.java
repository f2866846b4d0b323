import org.lwjgl.opengl.GL11;

/**
 * The item renderer: draws an item stack one block across, centred on the origin, with the block
 * atlas bound: a block's item as its block's model (the state of the stack's metadata), any other item
 * as a flat square of its sprite. The block models come from the client's block renderer.
 */
public class RenderDispatcher {
    /** Its own, so that an item can be drawn while the shared tessellator is building (particles). */
    private final Tessellator tessellator = new Tessellator(0x1000);
    /** The last one made (the render manager's). */
    private static RenderDispatcher instance;

    public RenderDispatcher() {
        // The static instance is whichever dispatcher was constructed last.
        instance = this;
    }

    public static RenderDispatcher getInstance() {
        return instance;
    }

    /** The item renderer itself, under the name render layers reach it by. */
    public RenderDispatcher getItemRenderer() {
        return this;
    }

    /** The client's block renderer. */
    public ItemModelRenderer getBlockRenderer() {
        return GameClient.getInstance().getBlockRenderer();
    }

    /** Draws a stack an entity holds; the entity does not change how it is drawn. */
    public void renderItem(Entity2 entity, ItemStack stack, PoseSlot slot) {
        this.renderItem(stack, slot);
    }

    public void renderItem(ItemStack stack, PoseSlot slot) {
        GameClient client = GameClient.getInstance();
        ItemModelRenderer blocks = client == null ? null : client.getBlockRenderer();
        // With no client, no block renderer or no stack, nothing is drawn and the matrix stack is
        // left untouched.
        if (stack == null || blocks == null) {
            return;
        }
        BlockState2 block = BlockState2.of(stack.getItem());
        GlStateManager.pushMatrix();
        // Moves the unit cube from 0 to 1 so that it is centred on the origin.
        GlStateManager.translate(-0.5F, -0.5F, -0.5F);
        if (block != null) {
            blocks.renderBlock(block.getStateFromMeta(stack.getMetadata()), 1.0F);
        } else {
            BaseLayer sprite = blocks.getModelShapes().getTexture(stack.getItem());
            BufferBuilder buffer = this.tessellator.getBuffer();
            // A flat square at z 0.5, through the middle of the cube's depth.
            buffer.begin(GL11.GL_QUADS, TileSets.primaryList);
            // V grows downward in the atlas, so the bottom corners take maxV and the sprite stands
            // upright.
            buffer.pos(0.0, 0.0, 0.5).color(255, 255, 255, 255).tex(sprite.getMinU(), sprite.getMaxV()).endVertex();
            buffer.pos(1.0, 0.0, 0.5).color(255, 255, 255, 255).tex(sprite.getMaxU(), sprite.getMaxV()).endVertex();
            buffer.pos(1.0, 1.0, 0.5).color(255, 255, 255, 255).tex(sprite.getMaxU(), sprite.getMinV()).endVertex();
            buffer.pos(0.0, 1.0, 0.5).color(255, 255, 255, 255).tex(sprite.getMinU(), sprite.getMinV()).endVertex();
            this.tessellator.draw();
        }
        // Pairs with the push in both branches.
        GlStateManager.popMatrix();
    }
}
