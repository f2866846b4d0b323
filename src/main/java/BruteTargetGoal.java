public class BruteTargetGoal extends TargetSeekGoal {

    private final Brute brute;

    public BruteTargetGoal(Brute brute, Class targetClass, float depth, double speed, double scale) {
        super(brute, targetClass, depth, speed, scale);
        this.brute = brute;
    }

    @Override
    public void onTick() {
        super.onTick();
    }
}
