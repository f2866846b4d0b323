/**
 * A three-headed boss: the middle head is the body's own head, and the two side heads each turn on their own. Its model
 * reads each side head's yaw and pitch. A side head eases toward where the middle head looks.
 */
public class SegmentedEntity extends Mob3 {
    private final float[] segmentYaw = new float[2];
    private final float[] segmentPitch = new float[2];

    public SegmentedEntity(World2 world) {
        super(world);
        this.setSize(0.9F, 3.5F);
    }

    /** Turns each side head part of the way toward the middle head's facing. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        for (int i = 0; i < 2; ++i) {
            // Wrapping makes the head turn the short way: head at 350 and body at 10 gives
            // wrap(-340) = 20, a step of 5, so the head moves to 355.
            this.segmentYaw[i] += MathHelper.wrapDegrees(this.yaw - this.segmentYaw[i]) * 0.25F;
            // Pitch is not wrapped; the head closes a quarter of the gap each tick.
            this.segmentPitch[i] += (this.rotationPitch - this.segmentPitch[i]) * 0.25F;
        }
    }

    /** Yaw in degrees of side head i (0 or 1). */
    public float getSegmentYaw(int i) {
        return this.segmentYaw[i];
    }

    /** Pitch in degrees of side head i (0 or 1). */
    public float getSegmentPitch(int i) {
        return this.segmentPitch[i];
    }
}
