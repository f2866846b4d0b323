import java.util.BitSet;

/**
 * A goal that holds one of its mob's control flags (a bit of {@link Mob#controlFlags}) while it
 * runs: it may start while no other goal holds the flag, sets it when it starts and clears it when
 * it stops; it runs on until a subclass says otherwise.
 */
public abstract class Component extends Switchable {

    protected Mob mob;
    protected final Flags flags = new Flags();
    /**
     * Defaults to bit 0 until a subclass sets it, so goals that leave it unset all compete for bit
     * 0.
     */
    protected int flag;

    public Component(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean checkActive() {
        // A goal may start only while its bit is clear, that is, while no other goal of this mob
        // holds the flag.
        return !this.mob.controlFlags.get(this.flag);
    }

    @Override
    public boolean isActive() {
        // Always true, so once started the goal runs until a subclass overrides this.
        return true;
    }

    public void activate() {
        this.flags.setFlag(this.mob.controlFlags, this.flag, true);
    }

    /**
     * Clears the bit whoever set it, so deactivating a goal that never activated also frees the
     * flag.
     */
    public void deactivate() {
        this.flags.setFlag(this.mob.controlFlags, this.flag, false);
    }

    public void tick() {
    }

    @Override
    public void onActivate() {
        this.activate();
    }

    @Override
    public void onDeactivate() {
        this.deactivate();
    }

    @Override
    public void onTick() {
        this.tick();
    }

    /** Sets and clears bits of a flag set. */
    public static final class Flags {
        public void setFlag(BitSet set, int flag, boolean on) {
            set.set(flag, on);
        }
    }
}
