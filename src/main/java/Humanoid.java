/**
 * A bony two-legged mob that shoots: its aim state is 0 at rest and 1 while it draws on a target, which its model
 * shows as arms held out toward where it looks.
 */
public class Humanoid extends Mob3 {
    /**
     * 0 at rest and 1 while drawing; setAimState stores any value as given.
     */
    private int aimState;

    public Humanoid(World2 world) {
        super(world);
        this.setSize(0.6F, 1.95F);
    }

    public int getAimState() {
        return this.aimState;
    }

    public void setAimState(int aimState) {
        this.aimState = aimState;
    }
}
