/**
 * Draws the item an entity holds by stacking transforms on the GlStateManager matrix between one
 * push and one pop, then passing the stack to the dispatcher's item renderer with the HEAD pose
 * slot.
 */
public class FrameDrawable implements Drawable {

    private final Frame frame;

    /**
     * Ctor.
     *
     * @param frame the frame
     */
    public FrameDrawable(final Frame frame) {
        this.frame = frame;
    }

    @Override
    public void drawQuad(final Entity2 entity, final float x, final float y,
                         final float z, final float yaw, final float pitch,
                         final float roll, final float angle) {
        // With no held item the method returns before pushMatrix, so every push is matched by the
        // pop at the end.
        ItemStack stack = entity.getHeldItem();
        if (stack == null) {
            return;
        }
        GlStateManager.pushMatrix();
        // When the frame's widget is enabled, the item is lifted, tilted back and drawn at half
        // size.
        if (frame.getWidget().enabled) {
            GlStateManager.translate(0.0F, 0.625F, 0.0F);
            GlStateManager.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
            GlStateManager.scale(0.5F, 0.5F, 0.5F);
        }
        ((HumanoidModel5) frame.getWidget()).setRightArmSize(0.0625F);
        GlStateManager.translate(-0.0625F, 0.4375F, 0.0625F);

        // A Player2 whose heldItem field is non-null gets a Blocks2.DEFAULT stack of size 0 drawn
        // in place of the stack read above.
        if (entity instanceof Player2 && ((Player2) entity).heldItem != null) {
            stack = new ItemStack(Blocks2.DEFAULT, 0);
        }
        BlockType2 item = stack.getItem();
        RenderDispatcher dispatcher = RenderDispatcher.getInstance();
        // The block transform applies only to BlockItem items with render type 2.
        boolean flag = (item instanceof BlockItem) && BlockState2.of(item).getRenderType() == 2;
        if (flag) {
            GlStateManager.translate(0.0F, 0.1875F, -0.3125F);
            GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            float scale = 0.375F;
            // Negating the x and y factors mirrors the block on both axes while shrinking it to
            // 0.375.
            GlStateManager.scale(-scale, -scale, scale);
        }

        if (entity.isSneaking()) {
            GlStateManager.translate(0.0F, 0.203125F, 0.0F);
        }

        dispatcher.getItemRenderer().renderItem(entity, stack, PoseSlot.HEAD);
        GlStateManager.popMatrix();
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
