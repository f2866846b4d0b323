/**
 * Builds a spider-shaped figure from eleven ModelRenderer parts (head, thorax, abdomen and eight
 * legs) and draws it. The constructor fixes each part's box and pivot once. The render method
 * first calls renderGlow to set rotations from the motion and head angles, then renders every part
 * at the given scale. The head's Y and X angles and each leg's Y and Z angles are reassigned
 * before any adjustment, so they do not build up across calls.
 */
public class SpiderModel2 extends Widget {
    public ModelRenderer head;
    public ModelRenderer thorax;
    public ModelRenderer abdomen;
    public ModelRenderer leftFrontLeg;
    public ModelRenderer rightFrontLeg;
    public ModelRenderer leftMidFrontLeg;
    public ModelRenderer rightMidFrontLeg;
    public ModelRenderer leftMidBackLeg;
    public ModelRenderer rightMidBackLeg;
    public ModelRenderer leftBackLeg;
    public ModelRenderer rightBackLeg;

    public SpiderModel2() {
        // With inflate at zero, every box is added at its exact size, and pivotY puts all eleven
        // pivots at the same height.
        float inflate = 0.0F;
        int pivotY = 15;
        this.head = new ModelRenderer(this, 32, 4);
        // The box spans z -8 to 0 around a pivot at z -3, placing the head in front of the thorax.
        this.head.addInflatedBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflate);
        this.head.setRotationPoint(0.0F, pivotY, -3.0F);
        this.thorax = new ModelRenderer(this, 0, 0);
        this.thorax.addInflatedBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, inflate);
        this.thorax.setRotationPoint(0.0F, pivotY, 0.0F);
        this.abdomen = new ModelRenderer(this, 0, 12);
        // The box spans z -6 to 6 around a pivot at z 9, so the abdomen covers z 3 to 15, behind
        // the thorax.
        this.abdomen.addInflatedBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, inflate);
        this.abdomen.setRotationPoint(0.0F, pivotY, 9.0F);
        this.leftFrontLeg = new ModelRenderer(this, 18, 0);
        // Left leg boxes run from x -15 to 1 around a pivot at x -4, so they reach outward along
        // negative x. Each leg shares offsets (18, 0) and a 16x2x2 box.
        this.leftFrontLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        // Leg pivots step z 2, 1, 0, -1 from the front pair to the back pair, one unit apart.
        this.leftFrontLeg.setRotationPoint(-4.0F, pivotY, 2.0F);
        this.rightFrontLeg = new ModelRenderer(this, 18, 0);
        // Right legs mirror the left ones, running from x -1 to 15 around a pivot at x 4.
        this.rightFrontLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.rightFrontLeg.setRotationPoint(4.0F, pivotY, 2.0F);
        this.leftMidFrontLeg = new ModelRenderer(this, 18, 0);
        this.leftMidFrontLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leftMidFrontLeg.setRotationPoint(-4.0F, pivotY, 1.0F);
        this.rightMidFrontLeg = new ModelRenderer(this, 18, 0);
        this.rightMidFrontLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.rightMidFrontLeg.setRotationPoint(4.0F, pivotY, 1.0F);
        this.leftMidBackLeg = new ModelRenderer(this, 18, 0);
        this.leftMidBackLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leftMidBackLeg.setRotationPoint(-4.0F, pivotY, 0.0F);
        this.rightMidBackLeg = new ModelRenderer(this, 18, 0);
        this.rightMidBackLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.rightMidBackLeg.setRotationPoint(4.0F, pivotY, 0.0F);
        this.leftBackLeg = new ModelRenderer(this, 18, 0);
        this.leftBackLeg.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leftBackLeg.setRotationPoint(-4.0F, pivotY, -1.0F);
        this.rightBackLeg = new ModelRenderer(this, 18, 0);
        this.rightBackLeg.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.rightBackLeg.setRotationPoint(4.0F, pivotY, -1.0F);
    }

    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Angles must be set before drawing. Rendering first would draw whatever pose the parts
        // held from the previous call. Note that entity moves to the last argument.
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.thorax.render(scale);
        this.abdomen.render(scale);
        this.leftFrontLeg.render(scale);
        this.rightFrontLeg.render(scale);
        this.leftMidFrontLeg.render(scale);
        this.rightMidFrontLeg.render(scale);
        this.leftMidBackLeg.render(scale);
        this.rightMidBackLeg.render(scale);
        this.leftBackLeg.render(scale);
        this.rightBackLeg.render(scale);
    }

    // Poses the head from the yaw and pitch and swings the legs from the limb motion.
    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
        // Dividing by 57.295776 (180/π) turns degrees into radians, so a yaw of 90 gives about
        // 1.571.
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;
        // A base splay of π/4 about Z, negative for left legs and positive for right, so the two
        // sides mirror each other.
        float legAngleZ = 0.7853982F;
        this.leftFrontLeg.rotateAngleZ = -legAngleZ;
        this.rightFrontLeg.rotateAngleZ = legAngleZ;
        // The middle pairs get 0.74 of the splay, about 0.581 rad, so they sit flatter than the
        // end pairs.
        this.leftMidFrontLeg.rotateAngleZ = -legAngleZ * 0.74F;
        this.rightMidFrontLeg.rotateAngleZ = legAngleZ * 0.74F;
        this.leftMidBackLeg.rotateAngleZ = -legAngleZ * 0.74F;
        this.rightMidBackLeg.rotateAngleZ = legAngleZ * 0.74F;
        this.leftBackLeg.rotateAngleZ = -legAngleZ;
        this.rightBackLeg.rotateAngleZ = legAngleZ;
        // At -0.0, adding or subtracting legOffsetY leaves the Y angles unchanged.
        float legOffsetY = -0.0F;
        float legAngleY = 0.3926991F;
        // With π/8 as the unit, the left legs get Y angles of 0.785, 0.393, -0.393 and -0.785 from
        // front to back, and the right side takes the opposite signs.
        this.leftFrontLeg.rotateAngleY = legAngleY * 2.0F + legOffsetY;
        this.rightFrontLeg.rotateAngleY = -legAngleY * 2.0F - legOffsetY;
        this.leftMidFrontLeg.rotateAngleY = legAngleY * 1.0F + legOffsetY;
        this.rightMidFrontLeg.rotateAngleY = -legAngleY * 1.0F - legOffsetY;
        this.leftMidBackLeg.rotateAngleY = -legAngleY * 1.0F + legOffsetY;
        this.rightMidBackLeg.rotateAngleY = legAngleY * 1.0F - legOffsetY;
        this.leftBackLeg.rotateAngleY = -legAngleY * 2.0F + legOffsetY;
        this.rightBackLeg.rotateAngleY = legAngleY * 2.0F - legOffsetY;
        // Swing uses cosine at twice the base frequency, with phases 0, π, π/2 and 3π/2 so the
        // pairs move out of step. At limbSwing 0 and amount 1, front is -0.4, midFront is 0.4, and
        // midBack and back are about 0. An amount of zero gives no swing.
        float frontLegSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F) * limbSwingAmount;
        float midFrontLegSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + (float) Math.PI) * 0.4F) * limbSwingAmount;
        float midBackLegSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 1.5707964F) * 0.4F) * limbSwingAmount;
        float backLegSwing = -(MathHelper.cos(limbSwing * 0.6662F * 2.0F + 4.712389F) * 0.4F) * limbSwingAmount;
        // Lift uses sine at half the swing frequency. Taking the absolute value keeps it at zero
        // or above, and at limbSwing 0 and amount 1 it gives 0, 0, 0.4 and 0.4.
        float frontLegLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
        float midFrontLegLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + (float) Math.PI) * 0.4F) * limbSwingAmount;
        float midBackLegLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 1.5707964F) * 0.4F) * limbSwingAmount;
        float backLegLift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + 4.712389F) * 0.4F) * limbSwingAmount;
        // Each swing is added on the left and negated on the right, so paired legs move
        // symmetrically about the body.
        this.leftFrontLeg.rotateAngleY += frontLegSwing;
        this.rightFrontLeg.rotateAngleY += -frontLegSwing;
        this.leftMidFrontLeg.rotateAngleY += midFrontLegSwing;
        this.rightMidFrontLeg.rotateAngleY += -midFrontLegSwing;
        this.leftMidBackLeg.rotateAngleY += midBackLegSwing;
        this.rightMidBackLeg.rotateAngleY += -midBackLegSwing;
        this.leftBackLeg.rotateAngleY += backLegSwing;
        this.rightBackLeg.rotateAngleY += -backLegSwing;
        // Lift pulls each Z angle toward zero. With a lift of 0.4, the left front goes from -0.785
        // to -0.385 and the right front from 0.785 to 0.385.
        this.leftFrontLeg.rotateAngleZ += frontLegLift;
        this.rightFrontLeg.rotateAngleZ += -frontLegLift;
        this.leftMidFrontLeg.rotateAngleZ += midFrontLegLift;
        this.rightMidFrontLeg.rotateAngleZ += -midFrontLegLift;
        this.leftMidBackLeg.rotateAngleZ += midBackLegLift;
        this.rightMidBackLeg.rotateAngleZ += -midBackLegLift;
        this.leftBackLeg.rotateAngleZ += backLegLift;
        this.rightBackLeg.rotateAngleZ += -backLegLift;
    }
}
