/**
 * Steers the mob by turning its yaw toward the stored charge value through rotateTowards with a
 * step of 30, and moves it in hops while a speed is requested. Other goals feed it: setCharge
 * gives the target angle plus a flag that shortens the wait between hops, and setChargeRate arms
 * movement for a single update. On the ground the mob jumps when chargeTicks runs out and stands
 * still in between; in the air it keeps the requested speed.
 */
public class BowChargeGoal extends AiGoal {
    private final Player player;
    private float charge;
    private int chargeTicks;
    private boolean fullCharge;

    public BowChargeGoal(Player player) {
        super(player);
        this.player = player;
    }

    public void setCharge(float charge, boolean fullCharge) {
        this.charge = charge;
        this.fullCharge = fullCharge;
    }

    @Override
    public void updateMovement() {
        this.mob.yaw = rotateTowards(this.mob.yaw, this.charge, 30.0F);
        this.mob.headYaw = this.mob.yaw;
        this.mob.bodyYaw = this.mob.yaw;

        // Without a pending move request the mob only stops its forward movement
        if (!hasTarget) {
            this.mob.setForwardSpeed(0.0F);
            return;
        }
        // Each setChargeRate call permits one update of movement, so the mob stops unless the
        // request is renewed every tick.
        hasTarget = false;

        if (this.mob.onGround) {
            this.mob.setSpeed((float) (speed * this.mob.getAttribute(MobAttributes.MOVEMENT_SPEED).getValue()));

            // Post-decrement compares the old value, so a counter at 0 jumps and resets; with a
            // delay of 10 and fullCharge, 10 / 3 gives 3 ticks.
            if (this.chargeTicks-- <= 0) {
                this.chargeTicks = this.player.getChargeDelay();
                if (this.fullCharge)
                    this.chargeTicks /= 3;

                this.player.getJumpControl().jump();
                if (this.player.shouldPlayJumpSound())
                    this.player.playSound(this.player.getJumpSound(), this.player.getSoundVolume(), ((this.player.getRandom().nextFloat() - this.player.getRandom().nextFloat()) * 0.2F + 1.0F) * 0.8F);
            } else {
                this.player.moveStrafing = 0.0F;
                this.player.moveForward = 0.0F;
                this.mob.setSpeed(0.0F);
            }
        } else {
            this.mob.setSpeed((float) (speed * this.mob.getAttribute(MobAttributes.MOVEMENT_SPEED).getValue()));
        }
    }

    public void setChargeRate(double chargeRate) {
        this.speed = chargeRate;
        this.hasTarget = true;
    }
}
