/**
 * Presents a DataSource through a view that cannot change it. Every getter and resolve forward to
 * the wrapped delegate on each call, while every setter it overrides ignores its argument. Changes
 * made directly on the delegate still show through the wrapper, but writes through the wrapper
 * never reach it.
 */
public class ReadOnlyViewWrapper extends DataSource {
    /**
     * The constructor does no null check, so a null delegate fails with a NullPointerException at
     * the first forwarded call rather than at construction.
     */
    private final DataSource delegate;

    public ReadOnlyViewWrapper(DataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Collidable getPosition() { return delegate.getPosition(); }

    /**
     * Resolution is passed straight through, so the result is whatever the delegate returns for
     * the same argument.
     */
    @Override
    public Collidable resolve(Collidable from) { return delegate.resolve(from); }

    /**
     * Setters discard their values. After setStartTime(500), getStartTime() still returns whatever
     * the delegate holds, which need not be 500.
     */
    @Override
    public void setStartTime(long startTime) {}

    @Override
    public void setEndTime(long endTime) {}

    @Override
    public void setSlotCount(int count) {}

    @Override
    public void setState(DimensionType state) {}

    @Override
    public void setStyle(Dimension style) {}

    @Override
    public void setPriority(int priority) {}

    @Override
    public void setWeight(int weight) {}

    @Override
    public void setIndex(int index) {}

    @Override
    public void setFocused(boolean focused) {}

    @Override
    public void setSelected(boolean selected) {}

    @Override
    public void setLabel(String text) {}

    @Override
    public void setLevel(int level) {}

    @Override
    public void setVisible(boolean visible) {}

    @Override
    public void setCount(int count) {}

    /**
     * Style, activity and emptiness changes are dropped in the same way as the other setters.
     */
    @Override
    public void setLabelStyle(BlockPos2 style) {}

    @Override
    public void setActive(boolean active) {}

    @Override
    public void setEmpty(boolean empty) {}

    /**
     * No value is cached. Each getter reads the delegate again, so repeated calls can differ if
     * the delegate changes between them.
     */
    @Override
    public long getStartTime() { return delegate.getStartTime(); }

    @Override
    public long getEndTime() { return delegate.getEndTime(); }

    @Override
    public long getTickCount() { return delegate.getTickCount(); }

    @Override
    public long getDuration() { return delegate.getDuration(); }

    @Override
    public long getLastUpdate() { return delegate.getLastUpdate(); }

    @Override
    public ModeType getMode() { return delegate.getMode(); }

    @Override
    public int getCapacity() { return delegate.getCapacity(); }

    @Override
    public int getLevel() { return delegate.getLevel(); }

    @Override
    public int getPriority() { return delegate.getPriority(); }

    @Override
    public int getMaxLevel() { return delegate.getMaxLevel(); }

    @Override
    public int getCount() { return delegate.getCount(); }

    @Override
    public int getColor() { return delegate.getColor(); }

    @Override
    public boolean isEnabled() { return delegate.isEnabled(); }

    @Override
    public boolean isLocked() { return delegate.isLocked(); }

    @Override
    public boolean isVisible() { return delegate.isVisible(); }

    @Override
    public boolean isHighlighted() { return delegate.isHighlighted(); }

    @Override
    public boolean isSelected() { return delegate.isSelected(); }

    @Override
    public boolean isEmpty() { return delegate.isEmpty(); }

    @Override
    public boolean isActive() { return delegate.isActive(); }

    /**
     * Owner and target come from the delegate as returned, and the wrapper does not restrict
     * access to them.
     */
    @Override
    public Owner2 getOwner() { return delegate.getOwner(); }

    @Override
    public Collidable getTarget() { return delegate.getTarget(); }

    @Override
    public String getLabel() { return delegate.getLabel(); }

    @Override
    public DimensionType getState() { return delegate.getState(); }

    @Override
    public Dimension getStyle() { return delegate.getStyle(); }
}
