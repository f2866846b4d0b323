/**
 * A model of seven box segments placed one behind another along z, plus three wider boxes that
 * follow segments 2, 4 and 1. renderGlow computes a travelling side-to-side wave from ageInTicks,
 * and render calls it before drawing every part so each frame uses the current pose.
 */
public class SegmentedBodyModel extends Widget {
    private final ModelPart[] segments;
    private ModelPart[] tailParts;
    /**
     * Holds each segment's z rotation point, not a height; the tail parts read entries 2, 4 and 1
     * to sit at the same depth.
     */
    private final float[] segmentHeights;
    // width, height, depth
    private static final int[][] segmentSizes = new int[][] {{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
    /**
     * Texture u, v origin for each segment, matched by index to segmentSizes.
     */
    private static final int[][] segmentOffsets = new int[][] {{0, 0}, {0, 4}, {0, 9}, {0, 16}, {0, 22}, {11, 0}, {13, 4}};

    public SegmentedBodyModel() {
        this.segments = new ModelPart[7];
        this.segmentHeights = new float[7];
        // Starting z of the first segment; each later one is placed so neighbouring boxes touch.
        float f = -3.5F;

        for (int i = 0; i < this.segments.length; ++i) {
            this.segments[i] = new ModelPart(this, segmentOffsets[i][0], segmentOffsets[i][1]);
            this.segments[i].addBox((float) segmentSizes[i][0] * -0.5F, 0.0F, (float) segmentSizes[i][2] * -0.5F, segmentSizes[i][0], segmentSizes[i][1], segmentSizes[i][2]);
            // Each box extends downward from its rotation point, so placing the point at 24 minus
            // its height puts every segment's bottom at y = 24.
            this.segments[i].setRotationPoint(0.0F, (float) (24 - segmentSizes[i][1]), f);
            this.segmentHeights[i] = f;
            if (i < this.segments.length - 1) {
                // Adds half the current and half the next depth: depths 2, 2, 3, 3, 3, 2, 2 give z
                // values -3.5, -1.5, 1.0, 4.0, 7.0, 9.5, 11.5.
                f += (float) (segmentSizes[i][2] + segmentSizes[i + 1][2]) * 0.5F;
            }
        }
        this.tailParts = new ModelPart[3];
        this.tailParts[0] = new ModelPart(this, 20, 0);
        // A 10 × 8 box centred on segment 2; rotation point y 16 with height 8 also ends at y =
        // 24.
        this.tailParts[0].addBox(-5.0F, 0.0F, (float) segmentSizes[2][2] * -0.5F, 10, 8, segmentSizes[2][2]);
        this.tailParts[0].setRotationPoint(0.0F, 16.0F, this.segmentHeights[2]);
        this.tailParts[1] = new ModelPart(this, 20, 11);
        this.tailParts[1].addBox(-3.0F, 0.0F, (float) segmentSizes[4][2] * -0.5F, 6, 4, segmentSizes[4][2]);
        this.tailParts[1].setRotationPoint(0.0F, 20.0F, this.segmentHeights[4]);
        this.tailParts[2] = new ModelPart(this, 20, 18);
        this.tailParts[2].addBox(-3.0F, 0.0F, (float) segmentSizes[4][2] * -0.5F, 6, 5, segmentSizes[1][2]);
        this.tailParts[2].setRotationPoint(0.0F, 19.0F, this.segmentHeights[1]);
    }

    @Override
    public void render(Entity3 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The pose must be computed before drawing, otherwise the parts would show the previous
        // frame's angles.
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        ModelPart[] parts = this.segments;
        int count = parts.length;

        for (int i = 0; i < count; ++i) {
            ModelPart part = parts[i];
            part.render(scale);
        }

        parts = this.tailParts;
        count = parts.length;

        for (int j = 0; j < count; ++j) {
            ModelPart part = parts[j];
            part.render(scale);
        }

    }

    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
        for (int i = 0; i < this.segments.length; ++i) {
            // Phase shifts by 0.15π per segment, making a wave run along the body; yaw amplitude
            // is 0.05π × (1 + |i − 2|), e.g. 0.15π for segment 0 and smallest, 0.05π, at segment
            // 2.
            this.segments[i].rotateAngleY = MathHelper.cos(ageInTicks * 0.9F + (float) i * 0.15F * (float) Math.PI) * (float) Math.PI * 0.05F * (float) (1 + Math.abs(i - 2));
            // Sideways offset scales with |i − 2|, so segment 2 never shifts sideways and segment
            // 0 swings up to 0.4π, about 1.26.
            this.segments[i].rotationPointX = MathHelper.sin(ageInTicks * 0.9F + (float) i * 0.15F * (float) Math.PI) * (float) Math.PI * 0.2F * (float) Math.abs(i - 2);
        }

        // Only yaw is copied here because segment 2's sideways offset is always zero; the other
        // two parts also copy the offset of their segment.
        this.tailParts[0].rotateAngleY = this.segments[2].rotateAngleY;
        this.tailParts[1].rotateAngleY = this.segments[4].rotateAngleY;
        this.tailParts[1].rotationPointX = this.segments[4].rotationPointX;
        this.tailParts[2].rotateAngleY = this.segments[1].rotateAngleY;
        this.tailParts[2].rotationPointX = this.segments[1].rotationPointX;
    }

}
