/**
 * After each inherited tick, copies the task's scale value into the brute's move speed.
 */
public class BruteProbeTask extends ProbeTask {

    private final Brute brute;

    public BruteProbeTask(Brute brute, double depth) {
        super(brute, depth);
        this.brute = brute;
    }

    @Override
    public void onTick() {
        super.onTick();
        brute.setMoveSpeed(scale);
    }
}
