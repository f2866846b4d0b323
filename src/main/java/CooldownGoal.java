/**
 * While the player's target is alive and not an invulnerable Player2, faces it each tick and
 * passes the resulting yaw and aggression flag to the BowChargeGoal movement goal. Activation
 * starts a 300-step countdown that isActive consumes.
 */
public class CooldownGoal extends Switchable {
    private final Player player;
    private int cooldown;

    public CooldownGoal(Player player) {
        this.player = player;
        setLevel(2);
    }

    @Override
    public boolean checkActive() {
        final Entity2 target = player.getTarget();

        return !(target == null || !target.isAlive() || (target instanceof Player2 && ((Player2) target).abilities.invulnerable));
    }

    @Override
    public void onActivate() {
        cooldown = 300;
        super.onActivate();
    }

    @Override
    public boolean isActive() {
        final Entity2 target = player.getTarget();

        if (target == null || !target.isAlive() || (target instanceof Player2 && ((Player2) target).abilities.invulnerable))
            return false;

        // Pre-decrement: from 300 this returns true for 299 calls, then false.
        return --cooldown > 0;
    }

    @Override
    public void onTick() {
        player.lookAt(player.getTarget(), 10.0F, 10.0F);
        ((BowChargeGoal) player.getMovementGoal()).setCharge(player.yaw, player.isAggressive());
    }
}
