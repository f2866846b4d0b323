/*
 * Draws state.getCount() copies of a particle entity stuck into random cubes of a frame model. A
 * Random seeded from the state picks the same parts, points and angles on each call, so the
 * picture stays the same between frames. Each copy is placed inside a pushed matrix and drawn
 * through the frame's particle manager.
 */
import java.util.Random;

public class ParticleEmitter2 implements Drawable {

    private final Frame world;

    public ParticleEmitter2(Frame world) {
        this.world = world;
    }

    @Override
    public void drawQuad(Entity2 state, float x, float y, float xSize, float ySize, float xFrac, float yFrac, float scale) {
        final String[] strings = World2.getStrings();
        final int i = state.getCount();
        if (i <= 0) {
            return;
        }
        final Entity3 fakeParticle = new Projectile(state.world, state.posX, state.posY, state.posZ);
        final Random rand = new Random(state.getSeed());
        GuiLighting.resetLighting();
        try {
            for (int i1 = 0; i1 < i; i1++) {
                GlStateManager.pushMatrix();
                final ModelPart model = world.getModel().pickRandomEntry(rand);
                final CuboidModel cube = (CuboidModel) model.cubeList.get(rand.nextInt(model.cubeList.size()));
                model.renderWithRotation(1.0F / 16.0F);
                float r = rand.nextFloat();
                float g = rand.nextFloat();
                float b = rand.nextFloat();
                // r, g and b are fractions across the cube's x, y and z extent; dividing by 16
                // matches the 1/16 scale passed to renderWithRotation.
                GlStateManager.translate(((cube.posX + (cube.maxX - cube.posX) * r) / 16.0F), ((cube.posY + (cube.maxY - cube.posY) * g) / 16.0F), ((cube.posZ + (cube.maxZ - cube.posZ) * b) / 16.0F));
                float xDir = 2 * r - 1;
                float yDir = 2 * g - 1;
                float zDir = 2 * b - 1;
                // 2r-1 maps each fraction to -1..1 around the cube centre, and negating points
                // back toward it. Example: r=0.75, g=b=0.5 gives xDir=-0.5, zDir=0, so yaw is
                // atan2(-0.5,0) = -90 degrees and pitch 0.
                xDir *= -1.0f;
                yDir *= -1.0f;
                zDir *= -1.0f;
                float horizontalDistance = MathHelper.sqrt((xDir * xDir + zDir * zDir));
                fakeParticle.prevRotationYaw = fakeParticle.yaw = (float)(Math.atan2((double) xDir,(double) zDir) * 180.0D / Math.PI);
                fakeParticle.prevRotationPitch =fakeParticle.rotationPitch = (float)(Math.atan2((double) yDir, horizontalDistance) * 180.0D / Math.PI);
                double offsetX;
                double offsetY;
                double offsetZ;
                offsetX = 0;
                offsetY = 0;
                offsetZ = 0;
                // Offsets are zero because the translate above already placed the particle.
                world.getParticleManager().renderEntity(fakeParticle,offsetX,offsetY,offsetZ,0,xSize);
                GlStateManager.popMatrix();
                if (strings != null) {
                    return;
                }
            }
        } catch (WrappedException wrappedException) {
            throw wrapException(wrappedException);
        }
        GuiLighting.configureLighting();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    private static WrappedException wrapException(WrappedException wrappedException) {
        return wrappedException;
    }
}
