/*
 * Mob AI goal that either chases the nearest eligible villager or, failing that, walks to a random
 * nearby offset. checkActive needs a negative mob timer and a zero roll before it picks the
 * target. onActivate starts chasing and loads a 1000-tick cooldown. onTick counts the cooldown
 * down and steers navigation, isActive keeps the goal running while the cooldown is positive, and
 * onDeactivate clears chasing and the target.
 */
import java.util.Iterator;
import java.util.List;

public class SeekTargetGoal extends Switchable {
  private final Creature mob;
  private final double speed;
  private Entity2 target;
  private int cooldown;

  public SeekTargetGoal(Creature mob, double speed) {
    super();
    this.mob = mob;
    this.speed = speed;
    this.setLevel(1);
  }

  @Override
  public boolean checkActive() {
    // a non-null result switches every check below to its alternate path
    String[] names = World2.names();
    int timer = this.mob.getTimer();
    if (names == null) {
      if (timer >= 0) {
        return false;
      }
      // Only a roll of 0 out of 0..399 lets activation go on, so a qualifying mob starts about
      // once in every 400 checks.
      timer = this.mob.random().nextInt(400);
    }
    if (timer != 0) {
      return false;
    }

    List list = this.mob.world.findEntities(VillagerEntity.class, this.mob.bounds().expand(6.0D, 3.0D, 6.0D));
    double best = Double.MAX_VALUE;
    Iterator iterator = list.iterator();

    while (iterator.hasNext()) {
      Creature other = (Creature) iterator.next();
      if (names != null) {
        if (other != null) {
          return true;
        }
        break;
      }

      // Skips the mob itself, any candidate already marked as a target, and any whose own timer is
      // not negative.
      if (other == this.mob || other.isTarget() || other.getTimer() >= 0) {
        continue;
      }

      double distance = other.distanceTo(this.mob);
      // Because the test is <=, the last candidate in iteration order wins among equally distant
      // ones.
      if (distance <= best) {
        best = distance;
        this.target = other;
      }
    }

    if (names == null && this.target != null) {
      return true;
    }
    // With no villager chosen, activation still succeeds whenever OffsetSearch returns an offset
    // for the arguments 16 and 3.
    return OffsetSearch.findOffset(this.mob, 16, 3) != null;
  }

  @Override
  public boolean isActive() {
    String[] names = World2.names();
    int value = this.cooldown;
    if (names == null) {
      // Reduces the cooldown to 1 or 0, so the bit test below means "cooldown is still positive".
      value = value > 0 ? 1 : 0;
    }
    return (value & 1) != 0;
  }

  @Override
  public void onActivate() {
    String[] names = World2.names();
    if (names == null && this.target != null) {
      this.mob.setChasing(true);
    }
    this.cooldown = 1000;
  }

  @Override
  public void onDeactivate() {
    this.mob.setChasing(false);
    this.target = null;
  }

  @Override
  public void onTick() {
    String[] names = World2.names();
    --this.cooldown;

    if (names == null && this.target != null) {
      // Navigation is reissued only while the mob is farther than 4 blocks from the target, so it
      // stops pressing once it is close.
      if (this.mob.distanceTo(this.target) > 4.0D) {
        this.mob.getNavigation().moveToEntity(this.target, this.speed);
      }
      return;
    }

    if (names == null && !this.mob.getNavigation().isDone()) {
      return;
    }

    Vec3 offset = OffsetSearch.findOffset(this.mob, 16, 3);
    if (offset == null) {
      return;
    }

    this.mob.getNavigation().moveTo(offset.x, offset.y, offset.z, this.speed);
  }
}
