/**
 * Turns a flying entity's body and head yaw toward its target on each tick, or along its own
 * motion when it has no target, as a level-2 goal that always reports itself ready. When
 * World2.getFlags() returns null, a target is faced only while it is within 64 blocks.
 */
public class FaceTargetGoal extends Switchable {

    private final FlyingEntity2 owner;

    public FaceTargetGoal(FlyingEntity2 owner) {
        this.owner = owner;
        setLevel(2);
    }

    @Override
    public boolean checkActive() {
        return true;
    }

    @Override
    public void onTick() {
        String[] strings = World2.getFlags();
        Entity2 target = owner.getTarget();

        if (strings == null) {
            if (target == null) {
                // Without a target, face the direction of movement
                owner.bodyYaw = owner.yaw = -(float) MathHelper.atan2(owner.motionX, owner.motionZ) * 180F / (float) Math.PI;
                return;
            }
            target = owner.getTarget();
        }

        // The range is compared squared against distanceSqTo, so 64 blocks becomes 4096 and no
        // square root is needed.
        double range = 64.0D;
        double distance = target.distanceSqTo(owner);
        double dX;
        if (strings != null) {
            dX = distance - range * range;
        } else {
            // A target 70 blocks away gives 4900, which is not below 4096, so the yaw is left
            // unchanged.
            if (!(distance < range * range)) {
                return;
            }
            dX = target.posX - owner.posX;
        }
        double dZ = target.posZ - owner.posZ;
        // atan2 gives radians, which are negated and turned into degrees: a target straight along
        // +X gives atan2(1, 0) = π/2, so the yaw becomes -90.
        owner.bodyYaw = owner.yaw = -(float) MathHelper.atan2(dX, dZ) * 180F / (float) Math.PI;
    }
}
