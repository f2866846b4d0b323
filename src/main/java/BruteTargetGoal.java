/**
 * Passes every setting to the inherited target search and keeps the brute; its tick only runs the
 * inherited tick.
 */
public class BruteTargetGoal extends TargetSeekGoal {

    private final Brute brute;

    public BruteTargetGoal(Brute brute, Class targetClass, float range, double moveSpeed, double nearSpeed) {
        super(brute, targetClass, range, moveSpeed, nearSpeed);
        this.brute = brute;
    }

    @Override
    public void onTick() {
        super.onTick();
    }
}
