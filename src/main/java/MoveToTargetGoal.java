/**
 * A movement goal whose checkActive looks up the mob's target, rejects it when beyond range
 * (comparing squared distances), and asks OffsetSearch for a nearby point, caching its
 * coordinates. onActivate then sends the navigator to that point at the stored speed, so it relies
 * on a prior successful checkActive. isActive keeps the goal running while navigation is
 * unfinished and the target is alive and within range. onDeactivate clears the target.
 */
public class MoveToTargetGoal extends Switchable {
    private final Mob3 entity;
    private Entity2 target;
    private double targetX;
    private double targetY;
    private double targetZ;
    private final double speed;
    private final float range;

    public MoveToTargetGoal(Mob3 entity, double speed, float range) {
        this.entity = entity;
        this.speed = speed;
        this.range = range;
        this.setLevel(1);
    }

    @Override
    public boolean checkActive() {
        this.target = entity.findTarget();
        if (this.target == null) return false;

        if (this.target.distanceSq(entity) > range * range) {
            return false;
        } else {
            Vec3 vec3d = OffsetSearch.findOffsetRelative(
                entity, 16, 7, new Vec3(target.posX, target.posY, target.posZ)
            );

            if (vec3d == null) return false;
            targetX = vec3d.x;
            targetY = vec3d.y;
            targetZ = vec3d.z;
            return true;
        }
    }

    @Override
    public boolean isActive() {
        return !entity.navigator().isDone() &&
            this.target.isAlive() &&
            this.target.distanceSq(entity) < range * range;
    }

    @Override
    public void onDeactivate() {
        target = null;
    }

    @Override
    public void onActivate() {
        entity.navigator().moveTo(targetX, targetY, targetZ, speed);
    }
}
