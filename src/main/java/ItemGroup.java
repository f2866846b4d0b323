import com.google.common.collect.Lists;

import java.util.List;

public class ItemGroup
{
    private final List items;
    private boolean enabled;
    private Parent owner;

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

    public Parent getOwner()
    {
        return this.owner;
    }

    public void setOwner(final Parent owner)
    {
        this.owner = owner;
    }
}
