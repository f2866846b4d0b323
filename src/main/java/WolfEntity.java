/**
 * A small winged flyer (the files call it WolfEntity). Untamed it flutters with its body pitched forward; tamed it
 * hangs upside down, the pose its model draws.
 */
public class WolfEntity extends Animal {
    /**
     * A plain field of this class, false until setTamed changes it.
     */
    private boolean tamed;

    public WolfEntity(World2 world) {
        super(world);
        this.setSize(0.5F, 0.9F);
    }

    public boolean isTamed() {
        return this.tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }
}
