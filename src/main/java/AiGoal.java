/**
 * Holds a pending move target and speed for a mob, and on each updateMovement call turns the mob
 * toward that target and sets its movement speed. setTarget or setMoveTo arms the goal, and
 * updateMovement clears hasTarget, so a target drives only one update unless it is set again. The
 * constructor starts the target at the mob's position with no target armed.
 */
public class AiGoal {
  public Mob mob;
  public double targetX;
  public double targetY;
  public double targetZ;
  public double speed;
  public boolean hasTarget;

  public AiGoal(Mob mob) {
    this.mob = mob;
    this.targetX = mob.posX;
    this.targetY = mob.posY;
    this.targetZ = mob.posZ;
  }

  public boolean isActive() {
    return this.hasTarget;
  }

  public boolean isUpdating() {
    return this.hasTarget;
  }

  public double getSpeed() {
    return this.speed;
  }

  public void setTarget(double x, double y, double z, double speed) {
    this.targetX = x;
    this.targetY = y;
    this.targetZ = z;
    this.speed = speed;
    this.hasTarget = true;
  }

  public void setMoveTo(double x, double y, double z, double speed) {
    this.setTarget(x, y, z, speed);
  }

  public void updateMovement() {
    this.mob.setForwardSpeed(0.0F);
    if (!this.hasTarget) {
      return;
    }
    // Cleared before the distance test, so a target that is already reached is still used up.
    this.hasTarget = false;
    int blockY = MathHelper.floor(this.mob.posY + 0.5);
    double dx = this.targetX - this.mob.posX;
    double dz = this.targetZ - this.mob.posZ;
    double dy = this.targetY - (double)blockY;
    double distanceSq = dx * dx + dy * dy + dz * dz;
    // Already close enough to the target
    if (!(distanceSq >= 2.500000277905201E-7)) {
      return;
    }
    // Converts the heading to degrees and shifts it by 90; for example, dx 0 and dz 1 give 90 - 90
    // = 0.
    float targetYaw = (float)(MathHelper.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
    // Turns at most 30 degrees per update, so large turns take several calls.
    this.mob.yaw = this.rotateTowards(this.mob.yaw, targetYaw, 30.0F);
    this.mob.setAIMoveSpeed((float)(this.speed * this.mob.getAttributeInstance(Attributes.MOVEMENT_SPEED).getValue()));
    // If the target is higher and within one block horizontally, the navigator path is cleared.
    if (dy > 0.0 && dx * dx + dz * dz < 1.0) {
      this.mob.getNavigator().clearPath();
    }
  }

  /**
   * Clamps the wrapped difference to plus or minus maxStep, then folds the sum back into 0 to 360.
   * For current 350 and a delta of 20, the sum 370 becomes 10.
   */
  public float rotateTowards(float current, float target, float maxStep) {
    float result;
    float delta = MathHelper.wrapDegrees(target - current);
    if (delta > maxStep) {
      delta = maxStep;
    }
    if (delta < -maxStep) {
      delta = -maxStep;
    }
    if ((result = current + delta) < 0.0f) {
      result += 360.0f;
    } else if (result > 360.0f) {
      result -= 360.0f;
    }
    return result;
  }

  public double getTargetX() {
    return this.targetX;
  }

  public double getTargetY() {
    return this.targetY;
  }

  public double getTargetZ() {
    return this.targetZ;
  }
}
