/**
 * A quadruped model with ears on the head and an extra box on the body.
 */
public class QuadrupedModel2 extends QuadrupedModel3 {

        /**
         * Replaces the inherited head and body with new parts, then shifts the inherited leg
         * pivots.
         */
        public QuadrupedModel2() {
                super(12, 0.0f);
                this.head = new ModelPart(this, 0, 0);
                this.head.addInflatedBox(-4.0f, -4.0f, -6.0f, 8, 8, 6, 0.0f);
                this.head.setRotationPoint(0.0f, 4.0f, -8.0f);
                // These two 1x3x1 boxes at x = -5 and x = 4 sit just outside the 8-wide head,
                // which spans -4 to 4, one on each side.
                this.head.setTextureOffset(22, 0).addInflatedBox(-5.0f, -5.0f, -4.0f, 1, 3, 1, 0.0f);
                this.head.setTextureOffset(22, 0).addInflatedBox(4.0f, -5.0f, -4.0f, 1, 3, 1, 0.0f);
                this.body = new ModelPart(this, 18, 4);
                this.body.addInflatedBox(-6.0f, -10.0f, -7.0f, 12, 18, 10, 0.0f);
                this.body.setRotationPoint(0.0f, 5.0f, 2.0f);
                this.body.setTextureOffset(52, 0).addBox(-2.0f, 2.0f, -8.0f, 4, 6, 1);
                // All four legs move one unit outward, so the pivots spread by 2 in x overall.
                this.frontRightLeg.rotationPointX -= 1.0f;
                this.frontLeftLeg.rotationPointX += 1.0f;
                this.frontRightLeg.rotationPointZ += 0.0f;
                this.frontLeftLeg.rotationPointZ += 0.0f;
                this.backRightLeg.rotationPointX -= 1.0f;
                this.backLeftLeg.rotationPointX += 1.0f;
                // The back legs also move one unit toward negative z, the side where the head
                // sits.
                this.backRightLeg.rotationPointZ -= 1.0f;
                this.backLeftLeg.rotationPointZ -= 1.0f;
                this.bodyOffsetZ += 2.0f;
        }
}
