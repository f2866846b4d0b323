/**
 * The goal of a steerable mount while a player rides it holding the steering item ({@link RoamingTask}): it turns
 * to the rider's yaw and walks forward, speeding up to its top speed, faster for a while after a boost.
 */
public class RiderControl extends Switchable {

    private final Entity2 mount;
    private final float maxSpeed;
    private float speed;
    private boolean controlled;
    private int boostTime;
    private int boostTimeMax;

    public RiderControl(Entity2 mount, float maxSpeed) {
        this.mount = mount;
        this.maxSpeed = maxSpeed;
        this.setLevel(7);
    }

    @Override
    public boolean checkActive() {
        // Active only while the mount is alive and ridden by a player whose held item is a
        // RoamingTask.
        return this.mount.isAlive() && this.mount.nextLink instanceof Player2 rider
                && rider.inventory.getCurrentItem() != null && rider.inventory.getCurrentItem().getItem() instanceof RoamingTask;
    }

    @Override
    public void onActivate() {
        // Each new ride starts from a standstill.
        this.speed = 0.0F;
        this.controlled = true;
    }

    @Override
    public void onDeactivate() {
        this.controlled = false;
        // Stopping ends any running boost and halts the mount.
        this.boostTime = 0;
        this.mount.setAIMoveSpeed(0.0F);
    }

    @Override
    public void onTick() {
        this.mount.yaw = this.mount.nextLink.yaw;
        // Speeds up by 0.01 each tick up to maxSpeed. From 0, a top speed of 0.3 is reached after
        // 30 ticks.
        this.speed = Math.min(this.maxSpeed, this.speed + 0.01F);
        float boost = 0.0F;
        // boostTime counts from 1 up to boostTimeMax and then resets to 0; 0 means no boost is
        // running.
        if (this.boostTime > 0 && ++this.boostTime > this.boostTimeMax) {
            this.boostTime = 0;
        }
        if (this.boostTime > 0) {
            // Follows a sine over the boost. With boostTimeMax 200, tick 100 gives sin(pi/2) = 1,
            // an extra 1.15 times maxSpeed, fading toward zero at either end.
            boost = this.maxSpeed * 1.15F * MathHelper.sin((float) this.boostTime / this.boostTimeMax * (float) Math.PI);
        }
        this.mount.setAIMoveSpeed(this.speed + boost);
    }

    public boolean isControlled() {
        return this.controlled;
    }

    /** Starts a boost of 140 to 980 ticks, unless one runs. */
    public void boost() {
        if (this.boostTime == 0) {
            this.boostTime = 1;
            // nextInt(841) gives 0 to 840, so a boost lasts 140 to 980 ticks.
            this.boostTimeMax = this.mount.getRandom().nextInt(841) + 140;
        }
    }
}
