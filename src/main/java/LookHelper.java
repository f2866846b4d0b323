/**
 * Turns a mob's head toward a stored target point. follow and setTarget record the point and the
 * per-tick yaw and pitch limits, then set dirty. Each update consumes dirty once to step the head
 * toward the point, or otherwise eases headYaw back toward bodyYaw. While the navigator has a
 * path, update then keeps the head within 75 degrees of the body. The lookAt and
 * setLookPositionWithEntity overloads only delegate.
 */
public class LookHelper {

    private final Mob entity;
    private float yawSpeed;
    private float pitchSpeed;
    /**
     * Set by follow or setTarget and cleared by the next update, so the target is aimed at on that
     * one update only.
     */
    private boolean dirty;
    private double posX;
    private double posY;
    private double posZ;

    public LookHelper(final Mob entity) {
        this.entity = entity;
    }

    public void follow(final Entity3 entity, final float yawSpeed, final float pitchSpeed) {
        this.posX = entity.posX;
        // Entity2 targets are aimed at at eye height; other entities are aimed at at the middle of
        // their bounding box.
        if (entity instanceof Entity2) {
            this.posY = entity.posY + entity.getEyeHeight();
        }
        else {
            this.posY = (entity.getBoundingBox().minY + entity.getBoundingBox().maxY) / 2.0;
        }
        this.posZ = entity.posZ;
        this.yawSpeed = yawSpeed;
        this.pitchSpeed = pitchSpeed;
        this.dirty = true;
    }

    public void setTarget(final double posX, final double posY, final double posZ, final float yawSpeed, final float pitchSpeed) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.yawSpeed = yawSpeed;
        this.pitchSpeed = pitchSpeed;
        this.dirty = true;
    }

    public void setLookPositionWithEntity(final Entity3 entity, final float yawSpeed, final float pitchSpeed) {
        this.follow(entity, yawSpeed, pitchSpeed);
    }

    public void lookAt(final Entity3 entity, final float yawSpeed, final float pitchSpeed) {
        this.follow(entity, yawSpeed, pitchSpeed);
    }

    public void lookAt(final double posX, final double posY, final double posZ, final float yawSpeed, final float pitchSpeed) {
        this.setTarget(posX, posY, posZ, yawSpeed, pitchSpeed);
    }

    public void update() {
        // Pitch is zeroed before stepping, so approachAngle starts from 0 and the new pitch is
        // never more than pitchSpeed from level.
        this.entity.rotationPitch = 0.0f;
        if (this.dirty) {
            this.dirty = false;
            final double xDiff = this.posX - this.entity.posX;
            final double yDiff = this.posY - (this.entity.posY + this.entity.getEyeHeight());
            final double zDiff = this.posZ - this.entity.posZ;
            final double hDiff = MathHelper.sqrt(xDiff * xDiff + zDiff * zDiff);
            // atan2 measures the angle from +x toward +z, and subtracting 90 shifts it to this yaw
            // convention. Example: a target straight along +z gives 90 - 90 = 0.
            final float yaw = (float)(MathHelper.atan2(zDiff, xDiff) * 180.0 / Math.PI) - 90.0f;
            // Negated so that a target above the eyes gives a negative pitch.
            final float pitch = (float)(-(MathHelper.atan2(yDiff, hDiff) * 180.0 / Math.PI));
            this.entity.rotationPitch = this.approachAngle(this.entity.rotationPitch, pitch, this.pitchSpeed);
            this.entity.headYaw = this.approachAngle(this.entity.headYaw, yaw, this.yawSpeed);
        }
        else {
            this.entity.headYaw = this.approachAngle(this.entity.headYaw, this.entity.bodyYaw, 10.0f);
        }
        final float wrappedAngle = MathHelper.wrapDegrees(this.entity.headYaw - this.entity.bodyYaw);
        // keep the head within 75 degrees of the body unless the navigator reports no path
        if (!this.entity.getNavigator().noPath()) {
            if (wrappedAngle < -75.0f) {
                this.entity.headYaw = this.entity.bodyYaw - 75.0f;
            }
            if (wrappedAngle > 75.0f) {
                this.entity.headYaw = this.entity.bodyYaw + 75.0f;
            }
        }
    }

    /**
     * Moves current toward target by the wrapped difference, clamped to plus or minus maxStep.
     * Example: current 0, target 30, maxStep 10 gives a difference of 30, clamped to 10, so the
     * result is 10.
     */
    private float approachAngle(final float current, final float target, final float maxStep) {
        float wrapDegrees = MathHelper.wrapDegrees(target - current);
        if (wrapDegrees > maxStep) {
            wrapDegrees = maxStep;
        }
        if (wrapDegrees < -maxStep) {
            wrapDegrees = -maxStep;
        }
        return current + wrapDegrees;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public double getPosX() {
        return this.posX;
    }

    public double getPosY() {
        return this.posY;
    }

    public double getPosZ() {
        return this.posZ;
    }

}
