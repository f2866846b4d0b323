/**
 * Poses and draws the item held by an item entity on a head model taken from the frame's widget.
 * renderItem pushes a matrix, tilts and shrinks an enabled widget, renders the nose part, then
 * picks one of three transforms by block type before a shared final rotation and the item draw in
 * the head slot. drawQuad forwards its entity and its seven floats into renderItem by position.
 */
public class ItemRenderer4 implements Drawable {

    private final Frame renderContext;

    public ItemRenderer4(Frame renderContext) {
        this.renderContext = renderContext;
    }

    public void renderItem(ItemEntity itemEntity, float textureV, float textureU, float textureWidth,
                           float textureScale, float xBound, float yBound, float zBound) {
        // a non-null probe result skips the checks and applies the alternate pose
        String[] flag = World2.probe();
        ItemStack stack = itemEntity.getStack();
        if (flag == null) {
            if (stack == null) {
                return;
            }

            GlStateManager.color(1.0F, 1.0F, 1.0F);
            GlStateManager.pushMatrix();
        }

        Widget model = this.renderContext.getWidget();
        if (flag == null) {
            // An enabled widget is raised, tipped 20 degrees and halved in size, and everything
            // drawn after it inherits that pose.
            if (model.enabled) {
                GlStateManager.translate(0.0F, 0.625F, 0.0F);
                GlStateManager.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
                float scale = 0.5F;
                GlStateManager.scale(scale, scale, scale);
            }

            model = this.renderContext.getWidget();
        }

        ((HeadModel2) model).nose.render(0.0625F);
        GlStateManager.translate(-0.0625F, 0.53125F, 0.21875F);
        BlockType2 blockType = stack.getBlock();
        RenderDispatcher dispatcher = RenderDispatcher.getInstance();
        // Block items the block renderer accepts for this metadata get a small pose at 0.375 with
        // the Y axis negated.
        if (flag == null
                && blockType instanceof BlockItem
                && dispatcher.getBlockRenderer().shouldRender(BlockState2.of(blockType), stack.getMetadata())) {
            GlStateManager.translate(0.0F, 0.0625F, -0.25F);
            GlStateManager.rotate(30.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(-5.0F, 0.0F, 1.0F, 0.0F);
            float scale = 0.375F;
            GlStateManager.scale(scale, -scale, scale);
        } else if (flag == null && blockType == Blocks2.AIR) {
            GlStateManager.translate(0.0F, 0.125F, -0.125F);
            GlStateManager.rotate(-45.0F, 0.0F, 1.0F, 0.0F);
            float scale = 0.625F;
            GlStateManager.scale(scale, -scale, scale);
            GlStateManager.rotate(-100.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(-20.0F, 0.0F, 1.0F, 0.0F);
        } else {
            // With a null probe result, flipped types take the first branch (rolled 180 degrees
            // when isInverted is true, then scaled 0.625 with Y negated) and others the plain
            // hold; otherwise both blocks run and isFlipped alone decides the roll.
            boolean invertedFlag = blockType.isFlipped();
            boolean plainHold = flag != null || !invertedFlag;
            if (flag != null || invertedFlag) {
                if (flag == null) {
                    invertedFlag = blockType.isInverted();
                }

                if (invertedFlag) {
                    GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
                    GlStateManager.translate(0.0F, -0.0625F, 0.0F);
                }

                this.renderContext.pushState();
                GlStateManager.translate(0.0625F, -0.125F, 0.0F);
                float scale = 0.625F;
                GlStateManager.scale(scale, -scale, scale);
                GlStateManager.rotate(0.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.rotate(0.0F, 0.0F, 1.0F, 0.0F);
            }

            if (plainHold) {
                GlStateManager.translate(0.1875F, 0.1875F, 0.0F);
                float scale = 0.875F;
                GlStateManager.scale(scale, scale, scale);
                GlStateManager.rotate(-20.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager.rotate(-60.0F, 1.0F, 0.0F, 0.0F);
                GlStateManager.rotate(-30.0F, 0.0F, 0.0F, 1.0F);
            }
        }

        // All three branches end with the same tilt of -15 degrees about X and 40 about Z before
        // the item is drawn.
        GlStateManager.rotate(-15.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(40.0F, 0.0F, 0.0F, 1.0F);
        dispatcher.getItemRenderer().renderItem(itemEntity, stack, PoseSlot.HEAD);
        GlStateManager.popMatrix();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(Entity2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float headYaw, float headPitch, float scale) {
        // The floats land in renderItem by position, so limbSwing arrives as textureV and the rest
        // shift likewise.
        this.renderItem((ItemEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, headPitch, scale);
    }
}
