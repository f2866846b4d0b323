/**
 * Gets a base value from BufferUtil.genLists sized for every ActionType, hands out base plus
 * ordinal per type, and releases that range on clear.
 */
public class EnumSlotMapper extends ChunkRender
{
    private final int slotCount;

    public EnumSlotMapper(World2 world, World3 level, BlockPos2 pos, int index)
    {
        super(world, level, pos, index);
        slotCount = BufferUtil.genLists(ActionType.values().length);
    }

    public int slotFor(ActionType type, ActionStateTracker tracker)
    {
        // Empty layers get -1; otherwise base 10 and ordinal 2 give slot 12.
        return tracker.isLayerEmpty(type) ? -1 : slotCount + type.ordinal();
    }

    @Override
    public void clear()
    {
        super.clear();
        // Uses the same base and count as the constructor, so the whole range allocated there is
        // released.
        BufferUtil.deleteLists(slotCount, ActionType.values().length);
    }
}
