import com.google.common.collect.Lists;

import java.util.List;

public class ItemGroup
{
    private final List items;
    private boolean enabled;
    private Parent owner;
    private final List<ItemEntry> running = Lists.newArrayList();

    public ItemGroup()
    {
        this.items = Lists.newArrayList();
    }

    public List getItems()
    {
        return this.items;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    /** Adds an AI goal at the priority (lower runs first and may hold off later ones). */
    public void addTask(int priority, Switchable task)
    {
        this.items.add(new ItemEntry(this, priority, task));
    }

    public void removeTask(Switchable task)
    {
        for (Object entry : Lists.newArrayList(this.items))
        {
            if (((ItemEntry) entry).item == task)
            {
                this.items.remove(entry);
                if (this.running.remove(entry))
                {
                    task.onDeactivate();
                }
            }
        }
    }

    /**
     * One AI tick over the goals as tasks: running ones that may no longer run, or want to stop, are
     * stopped; idle ones that may run (no running goal of a lower-or-equal priority number shares a
     * level bit with it or can't be interrupted) and want to start are started; then every running
     * goal ticks.
     */
    public void onUpdateTasks()
    {
        for (Object object : this.items)
        {
            ItemEntry entry = (ItemEntry) object;
            boolean running = this.running.contains(entry);
            if (running)
            {
                if (this.canUse(entry) && entry.item.isActive())
                {
                    continue;
                }
                entry.item.onDeactivate();
                this.running.remove(entry);
            }
            else if (this.canUse(entry) && entry.item.checkActive())
            {
                entry.item.onActivate();
                this.running.add(entry);
            }
        }
        for (ItemEntry entry : Lists.newArrayList(this.running))
        {
            entry.item.onTick();
        }
    }

    private boolean canUse(ItemEntry entry)
    {
        for (ItemEntry other : this.running)
        {
            if (other == entry)
            {
                continue;
            }
            if (entry.index >= other.index)
            {
                if ((entry.item.getLevel() & other.item.getLevel()) != 0)
                {
                    return false;
                }
            }
            else if (!other.item.canTrigger())
            {
                return false;
            }
        }
        return true;
    }

    /** Whether the goal is running. */
    public boolean isRunning(Switchable task)
    {
        for (ItemEntry entry : this.running)
        {
            if (entry.item == task)
            {
                return true;
            }
        }
        return false;
    }

    public Parent getOwner()
    {
        return this.owner;
    }

    public void setOwner(final Parent owner)
    {
        this.owner = owner;
    }
}
