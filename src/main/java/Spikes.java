/*
 * Models a 16-unit cube with nine thin spikes below it, in three rows of three. render first calls
 * renderGlow to swing the spikes, then draws the body and spikes inside a pushed matrix raised by
 * 0.6. When World2.lookup() is non-null, the constructor and the loops stop after the first spike.
 */
import java.util.Random;

public class Spikes extends Widget {

    public ModelPart body;
    public ModelPart[] spikes;

    public Spikes() {

        String[] flags = World2.lookup();
        this.spikes = new ModelPart[9];
        int offset = -16;
        body = new ModelPart(this, 0, 0);

        body.addBox(-8, -8, -8, 16, 16, 16);
        // With offset -16, the body's pivot moves down by 8, and the spikes pivot at 15.
        body.rotationPointY += (float) (24 + offset);

        // fixed seed so the spike lengths are the same every time
        Random rand = new Random(1660);
        for (int i = 0; i < this.spikes.length; i++) {
            this.spikes[i] = new ModelPart(this, 0, 0);
            // Rows 0 and 2 place spikes at x -3.75, 1.25 and 6.25, while row 1 shifts them by -2.5
            // to -6.25, -1.25 and 3.75.
            float radiansX = ((i % 3 - i / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F) * 5.0F;
            // i / 3 is integer division, so the rows sit at z -5, 0 and 5.
            float radiansZ = (i / 3 / 2.0F * 2.0F - 1.0F) * 5.0F;
            // Lengths run from 8 to 14.
            int length = rand.nextInt(7) + 8;
            this.spikes[i].addBox(-1.0F, 0.0F, -1.0F, 2, length, 2);
            this.spikes[i].rotationPointX = radiansX;
            this.spikes[i].rotationPointZ = radiansZ;
            this.spikes[i].rotationPointY = 31 + offset;

            if (flags != null) {
                break;
            }
        }
    }

    @Override
    public void renderGlow(float v, float v1, float v2, float v3, float v4, float v5, Entity3 entity) {
        String[] flags = World2.lookup();
        for (int i = 0; i < this.spikes.length; i++) {
            // Each spike swings between 0.2 and 0.6 radians as v2 changes, and adding i offsets
            // the phase for each spike.
            this.spikes[i].rotateAngleX = 0.2F * MathHelper.sin(v2 * 0.3F + i) + 0.4F;

            if (flags != null) {
                break;
            }
        }
    }

    @Override
    public void render(Entity3 entity, float par1, float par2, float par3, float par4, float par5, float par6) {
        String[] flags = World2.lookup();
        this.renderGlow(par1, par2, par3, par4, par5, par6, entity);
        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0F, 0.6F, 0.0F);
        body.render(par6);

        for (ModelPart spike : this.spikes) {
            spike.render(par6);

            if (flags != null) {
                return;
            }
        }

        GlStateManager.popMatrix();
    }
}
