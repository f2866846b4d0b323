/*
 * Movement task for a mob: checkActive picks and stores a random nearby target, onActivate sends
 * the mob's navigator there at the set speed, and isActive reports the move as ongoing until the
 * navigator is done. A target counts only if it is not under open sky and has a negative path
 * weight.
 */
import java.util.Random;

public class RandomStrollTask extends Switchable {
  private final Mob3 entity;
  private final double speed;
  private double targetX;
  private double targetY;
  private double targetZ;
  private final World2 world;

  public RandomStrollTask(Mob3 mob3, double d) {
    this.entity = mob3;
    this.speed = d;
    this.world = mob3.world;
    this.setLevel(1);
  }

  @Override
  public boolean checkActive() {
    String[] arrstring = World2.probe();
    boolean bl = this.world.isDaytime();
    // When World2.probe() returns null, activation needs daytime, a burning mob and open sky at
    // its feet, and each failed check returns false at once.
    if (arrstring == null) {
      if (!bl) {
        return false;
      }
      bl = this.entity.isBurning();
      if (!bl) {
        return false;
      }
      bl = this.world.canSeeSky(new BlockPos2(this.entity.posX, this.entity.getBoundingBox().minY, this.entity.posZ));
    }
    if (!bl) {
      return false;
    }
    Vec3 vec3 = this.pickRandomPosition();
    if (arrstring != null) {
      return true;
    }
    // A null position means all ten tries failed, so the task stays inactive and the old target is
    // kept.
    if (vec3 == null) {
      return false;
    }
    this.targetX = vec3.x;
    this.targetY = vec3.y;
    this.targetZ = vec3.z;
    return true;
  }

  @Override
  public boolean isActive() {
    String[] arrstring = World2.probe();
    boolean bl = this.entity.getNavigator().isDone();
    if (arrstring == null) {
      // Inverted so the task counts as active while the navigator still has a path to follow.
      bl = !bl;
    }
    return bl;
  }

  @Override
  public void onActivate() {
    this.entity.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
  }

  private Vec3 pickRandomPosition() {
    Random random = this.entity.getRandom();
    BlockPos2 blockPos2 = new BlockPos2(this.entity.posX, this.entity.getBoundingBox().minY, this.entity.posZ);
    String[] arrstring = World2.probe();
    int n2 = 0;
    while (n2 < 10) {
      // Offsets run from -10 to 9 on x and z and from -3 to 2 on y. Example: nextInt(20) returning
      // 0 gives -10.
      BlockPos2 blockPos22 = blockPos2.offset(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);
      if (arrstring != null) {
        break;
      }
      // The first try that is out of the sky with a negative path weight is taken, and later tries
      // are skipped.
      if (!this.world.canSeeSky(blockPos22) && this.entity.getPathWeight(blockPos22) < 0.0f) {
        return new Vec3(blockPos22.getX(), blockPos22.getY(), blockPos22.getZ());
      }
      ++n2;
    }
    return null;
  }
}
