/**
 * While the owner is in water or lava, jumps with 80% chance per tick and renews the BowChargeGoal
 * move request at rate 1.2.
 */
public class RandomJumpGoal extends Switchable {
    private final Player owner;

    public RandomJumpGoal(Player owner) {
        this.owner = owner;
        setLevel(5);
        ((ToggleController) owner.getController()).setCanSwim(true);
    }

    @Override
    public boolean checkActive() {
        return owner.isInWater() || owner.isInLava();
    }

    @Override
    public void onTick() {
        if (this.owner.getRandom().nextFloat() < 0.8f)
            this.owner.getJumpControl().jump();

        ((BowChargeGoal) this.owner.getMovementGoal()).setChargeRate(1.2D);
    }
}
