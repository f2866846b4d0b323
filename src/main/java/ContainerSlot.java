/**
 * Holds one slot's fixed index and capacity, a replaceable stack object and an enabled flag that
 * starts true.
 */
public class ContainerSlot {

    private final int slotIndex;
    private final int capacity;

    private Object stack;

    private boolean enabled;

    public ContainerSlot(int slotIndex, int capacity, Object stack) {
        this.capacity = capacity;
        this.stack = stack;
        this.slotIndex = slotIndex;
        this.enabled = true;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setStack(Object stack) {
        this.stack = stack;
    }

    public Object getStack() {
        return this.stack;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the given slot's enabled flag directly and returns that same value, so a caller can set
     * and test it in one expression; a null slot throws NullPointerException.
     */
    public static boolean setEnabledAndReturn(ContainerSlot slot, boolean enabled) {
        slot.enabled = enabled;
        return enabled;
    }

}
