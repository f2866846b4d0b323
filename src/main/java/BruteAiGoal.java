/**
 * Before the inherited movement update runs, it stops a grounded brute that cannot move by setting
 * its move speed to zero, when World2.lookup() returns null.
 */
public class BruteAiGoal extends AiGoal {

    private final Brute brute;

    public BruteAiGoal(Brute brute) {
        super(brute);
        this.brute = brute;
    }

    @Override
    public void updateMovement() {

        String[] flags = World2.lookup();
        if (flags == null) {
            if (brute.onGround) {
                if (!brute.canMove()) {
                    brute.setMoveSpeed(0d);
                }
            }
        }

        super.updateMovement();
    }
}
