import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

/**
 * State is static; each updateView overwrites it and the getters return its latest values.
 */
public class MouseRaycaster {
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

    public static void updateView(Player2 player, boolean sensitivity) {
        // Fills the matrices gluUnProject reads below, so it must run first.
        GlStateManager.getFloat(GL11.GL_MODELVIEW_MATRIX, modelMatrix);
        GlStateManager.getFloat(GL11.GL_PROJECTION_MATRIX, projectionMatrix);

        // Integer division below: a viewport of x 0 and width 1919 gives 959.
        GL11.glGetInteger(GL11.GL_VIEWPORT, MouseRaycaster.viewport);
        // Unproject the centre of the viewport at the near plane
        float mousePos = (MouseRaycaster.viewport.get(0) + MouseRaycaster.viewport.get(2)) / 2;
        float publicX = (MouseRaycaster.viewport.get(1) + MouseRaycaster.viewport.get(3)) / 2;
        GLU.gluUnProject(mousePos, publicX, 0.0F, modelMatrix, projectionMatrix, viewport, worldPos);
        // A new Vec3 each call; vectors returned earlier keep their values.
        MouseRaycaster.mousePos = new Vec3(worldPos.get(0), worldPos.get(1), worldPos.get(2));

        // 1 flips the horizontal axes, 0 keeps them
        int flipAxis = sensitivity ? 1 : 0;
        float publicYaw = player.yaw;
        float publicPitch = player.rotationPitch;
        lookX = MathHelper.cos(publicYaw * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        lookZ = MathHelper.sin(publicYaw * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        // Must follow lookX and lookZ; their sign factor multiplies in again and cancels, so the
        // side values ignore the flip.
        sideX = -lookZ * MathHelper.sin(publicPitch * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        sideZ = lookX * MathHelper.sin(publicPitch * (float) Math.PI / 180.0F) * (1 - flipAxis * 2);
        lookY = MathHelper.cos(publicPitch * (float) Math.PI / 180.0F);
    }

    public static Vec3 getInterpolatedPosition(Entity3 entity, double r) {
        // Linear blend: prevX 10, x 12, r 0.5 gives 11.
        double x = entity.prevX + (entity.posX - entity.prevX) * r;
        double y = entity.prevY + (entity.posY - entity.prevY) * r;
        double z = entity.prevZ + (entity.posZ - entity.prevZ) * r;
        x += (double) mousePos.x;
        y += (double) mousePos.y;
        z += (double) mousePos.z;
        return new Vec3(x, y, z);
    }

    public static BlockState2 rayTraceBlock(World2 world, Entity3 entity, float start) {
        Vec3 eye = getInterpolatedPosition(entity, start);

        BlockPos2 pos = new BlockPos2(eye);
        DataContainer dataContainer = world.getDataContainer(pos);
        BlockState2 data = dataContainer.getStorage();
        // Only an air block at the eye may be swapped for the block above.
        if (data.getBlock().isAir()) {
            float partialTick = 0.0F;
            int blockTopY;
            if (dataContainer.getStorage() instanceof BaseBlock) {
                // DATA_KEY must hold an Integer, or the cast throws.
                partialTick = BaseBlock.asFloat((Integer) dataContainer.get(BaseBlock.DATA_KEY)) - 0.11111111F;
                blockTopY = pos.getY() + 1;
            } else {
                blockTopY = pos.getY() + 1;
            }

            if (eye.y >= blockTopY - partialTick) {
                data = world.getDataContainer(pos.up()).getStorage();
            }
        }

        return data;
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
