/*
 * Caches camera-derived values in static fields. updateView reads the current GL matrices and
 * viewport, unprojects the viewport centre at the near plane into mousePos, and derives look and
 * side direction components from the player's yaw and pitch. getInterpolatedPosition blends an
 * entity's previous and current positions and offsets the result by mousePos. rayTraceBlock uses
 * that point to return the block state there or the one above it. All state is static and shared,
 * so updateView must run before the other methods reflect the current view; until then mousePos is
 * the origin and every direction is zero.
 */
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class MouseRaycaster {
    /**
     * Scratch buffers that GL and GLU write into on each updateView call.
     */
    private static final IntBuffer viewport = BufferUtil.createIntBuffer(16);
    private static final FloatBuffer modelMatrix = BufferUtil.createFloatBuffer(16);
    private static final FloatBuffer projectionMatrix = BufferUtil.createFloatBuffer(16);
    private static final FloatBuffer worldPos = BufferUtil.createFloatBuffer(3);
    private static Vec3 mousePos = new Vec3(0.0, 0.0, 0.0);
    private static float lookX;
    private static float lookY;
    private static float lookZ;
    private static float sideX;
    private static float sideZ;

    public static void updateView(Player2 player, boolean flip) {
        GlStateManager.getFloat(GL11.GL_MODELVIEW_MATRIX, modelMatrix);
        GlStateManager.getFloat(GL11.GL_PROJECTION_MATRIX, projectionMatrix);

        GL11.glGetInteger(GL11.GL_VIEWPORT, MouseRaycaster.viewport);
        // Unproject the centre of the viewport at the near plane
        float centerX = (MouseRaycaster.viewport.get(0) + MouseRaycaster.viewport.get(2)) / 2;
        // The sum is halved in integer arithmetic before becoming a float, so 0 and 601 give 300.
        float centerY = (MouseRaycaster.viewport.get(1) + MouseRaycaster.viewport.get(3)) / 2;
        // Window depth 0 maps to the near plane, and the resulting world point is written into
        // worldPos.
        GLU.gluUnProject(centerX, centerY, 0.0F, modelMatrix, projectionMatrix, viewport, worldPos);
        MouseRaycaster.mousePos = new Vec3(worldPos.get(0), worldPos.get(1), worldPos.get(2));

        // 1 flips the horizontal axes, 0 keeps them
        int flipAxis = flip ? 1 : 0;
        float yaw = player.yaw;
        float pitch = player.rotationPitch;
        // The multiplier 1 - flipAxis * 2 is 1 when not flipped and -1 when flipped, which negates
        // the component.
        lookX = MathHelper.cos(yaw * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        lookZ = MathHelper.sin(yaw * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        sideX = -lookZ * MathHelper.sin(pitch * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        sideZ = lookX * MathHelper.sin(pitch * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        // lookY uses only pitch and no flip, so pitch 0 gives 1.
        lookY = MathHelper.cos(pitch * (float) Math.PI / 180.0F);
    }

    public static Vec3 getInterpolatedPosition(Entity3 entity, double partialTicks) {
        // Linear blend: prevX 10, x 12, partialTicks 0.5 gives 11.
        double x = entity.prevX + (entity.posX - entity.prevX) * partialTicks;
        double y = entity.prevY + (entity.posY - entity.prevY) * partialTicks;
        double z = entity.prevZ + (entity.posZ - entity.prevZ) * partialTicks;
        // Adds the unprojected camera point stored by the last updateView.
        x += mousePos.x;
        y += mousePos.y;
        z += mousePos.z;
        return new Vec3(x, y, z);
    }

    public static BlockState2 rayTraceBlock(World2 world, Entity3 entity, float partialTicks) {
        Vec3 eye = getInterpolatedPosition(entity, partialTicks);

        BlockPos2 pos = new BlockPos2(eye);
        DataContainer state = world.getDataContainer(pos);
        BlockState2 block = state.getStorage();
        // Only air at the eye position is reconsidered; any other block is returned unchanged.
        if (block.getBlock().isAir()) {
            float emptyFraction = 0.0F;
            int blockTopY;
            if (state.getStorage() instanceof BaseBlock) {
                // The value under DATA_KEY, converted by asFloat and reduced by 0.11111111, lowers
                // the threshold tested below.
                emptyFraction = BaseBlock.asFloat((Integer) state.get(BaseBlock.DATA_KEY)) - 0.11111111F;
                blockTopY = pos.getY() + 1;
            } else {
                blockTopY = pos.getY() + 1;
            }

            // Switches to the block above once the eye reaches the block top minus emptyFraction:
            // block y 64 and fraction 0.5 give a threshold of 64.5, so an eye at 64.6 reads y 65.
            if (eye.y >= blockTopY - emptyFraction) {
                block = world.getDataContainer(pos.up()).getStorage();
            }
        }

        return block;
    }

    public static Vec3 getMousePos() {
        return mousePos;
    }

    public static float getLookX() {
        return lookX;
    }

    public static float getLookY() {
        return lookY;
    }

    public static float getLookZ() {
        return lookZ;
    }

    public static float getSideX() {
        return sideX;
    }

    public static float getSideZ() {
        return sideZ;
    }
}
