/**
 * Steers a guardian toward the goal's target point on each movement update while a target is set
 * and navigation is not done. It turns yaw by at most 30 degrees, eases speed toward the scaled
 * target speed, adds a sine wobble and bob to motion, and eases the look point. Otherwise it stops
 * the guardian and clears its pursuing flag.
 */
public class PursuitGoal extends AiGoal {
    private final GuardianEntity owner;

    public PursuitGoal(final GuardianEntity owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void updateMovement() {
        if(hasTarget && !owner.getNavigation().isDone()) {
            final double dx = targetX - owner.posX;
            final double dy = targetY - owner.posY;
            final double dz = targetZ - owner.posZ;
            final double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
            final double dirY = dy / distance;
            // atan2 gives the heading in degrees, and subtracting 90 matches the yaw convention,
            // so a target straight along +z (dx 0, dz 1) gives 90 - 90 = 0.
            float targetYaw = (float) (MathHelper.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            owner.yaw = rotateTowards(owner.yaw, targetYaw, 30.0F);
            owner.renderYaw = owner.yaw;
            float targetSpeed = (float) (speed * owner.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
            // Speed closes 1/8 of the gap on each update: from 0 toward 0.8 it becomes 0.1, then
            // 0.1875.
            owner.setSpeed(owner.getSpeed() + (targetSpeed - owner.getSpeed()) * 0.125F);
            final double wobble = Math.sin((owner.ticksExisted + owner.getAgeOffset()) * 0.5D) * 0.05D;
            final double cos = Math.cos(owner.yaw * (float) Math.PI / 180.0F);
            final double sin = Math.sin(owner.yaw * (float) Math.PI / 180.0F);
            owner.motionX += wobble * cos;
            owner.motionZ += wobble * sin;
            final double bob = Math.sin((owner.ticksExisted + owner.getAgeOffset()) * 0.75D) * 0.05D;
            owner.motionY += bob * (sin + cos) * 0.25D;
            // Vertical motion follows the unit y direction times speed, so the guardian rises or
            // sinks toward the target.
            owner.motionY += owner.getSpeed() * dirY * 0.1D;
            final LookHelper lookHelper = owner.getLookHelper();
            final double lookX = owner.posX + dx / distance * 2.0D;
            final double lookY = owner.getEyeHeight() + owner.posY + dirY / distance * 1.0D;
            final double lookZ = owner.posZ + dz / distance * 2.0D;
            double currentX = lookHelper.getPosX();
            double currentY = lookHelper.getPosY();
            double currentZ = lookHelper.getPosZ();

            // A clean look helper jumps straight to the look point; a dirty one moves 1/8 of the
            // way toward it.
            if(!lookHelper.isDirty()) {
                currentX = lookX;
                currentY = lookY;
                currentZ = lookZ;
            }

            (owner.getLookHelper()).setTarget(currentX + (lookX - currentX) * 0.125D, currentY + (lookY - currentY) * 0.125D, currentZ + (lookZ - currentZ) * 0.125D, 10.0F, 40.0F);
            GuardianEntity.setPursuing(owner, true);
        } else {
            owner.setSpeed(0.0F);
            GuardianEntity.setPursuing(owner, false);
        }
    }
}
