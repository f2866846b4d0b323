/**
 * Pairs an id with an optional list of allowed metadata values; match methods require the id to be
 * equal and the second value to be in the list, and the list can grow by appending values 0 to 15
 * not yet present.
 */
public class ItemMetaFilter
{
    private final int itemId;
    private int[] metadata;

    public ItemMetaFilter(final int itemId)
    {
        this.metadata = null;
        this.itemId = itemId;
    }

    public ItemMetaFilter(final int itemId, final int metadata)
    {
        final String[] names = World2.names();
        this.metadata = null;
        this.itemId = itemId;
        // With World2.names() null, a negative value leaves metadata null, as does any value above
        // 15; only 0 to 15 become a one-element list.
        if (names == null && metadata < 0)
        {
            return;
        }
        if (metadata <= 15)
        {
            this.metadata = new int[] { metadata };
        }
    }

    public ItemMetaFilter(final int itemId, final int[] metadata)
    {
        this.metadata = null;
        this.itemId = itemId;
        // The array is stored as given, so later changes by the caller show through here.
        this.metadata = metadata;
    }

    public int getItemId()
    {
        return this.itemId;
    }

    public int[] getMetadata()
    {
        return this.metadata;
    }

    public boolean matches(final CachedStateBase cachedStateBase)
    {
        final String[] names = World2.names();
        // Compares the state's light level with itemId and its weight against the metadata list.
        final int lightLevel = cachedStateBase.getLightLevel();
        if (names != null)
        {
            return ArrayMatchUtil.containsValue(lightLevel, this.metadata);
        }
        if (lightLevel != this.itemId)
        {
            return false;
        }
        return ArrayMatchUtil.containsValue(cachedStateBase.getWeight(), this.metadata);
    }

    public boolean matchesIdMeta(final int n, final int n2)
    {
        final String[] names = World2.names();
        if (names != null)
        {
            return ArrayMatchUtil.containsValue(n, this.metadata);
        }
        if (n != this.itemId)
        {
            return false;
        }
        return ArrayMatchUtil.containsValue(n2, this.metadata);
    }

    /**
     * Appends rather than removes: n is added only when metadata is non-null, 0 ≤ n ≤ 15 and not
     * already listed; for example [1, 3] with n = 5 becomes [1, 3, 5].
     */
    public void removeMetadata(int n)
    {
        final String[] names = World2.names();
        if (this.metadata == null)
        {
            return;
        }
        if (names == null && n < 0)
        {
            return;
        }
        if (n > 15)
        {
            return;
        }
        final int[] array = this.metadata;
        for (int i = 0; i < array.length; ++i)
        {
            // A value already present ends the method, keeping the list free of duplicates.
            if (names != null || array[i] == n)
            {
                return;
            }
        }
        this.metadata = GameRules.append(this.metadata, n);
    }

    @Override
    public String toString()
    {
        // Printed as the id, a colon, then the metadata list as GameRules.format renders it.
        return String.valueOf(this.itemId) + ":" + GameRules.format(this.metadata);
    }
}
