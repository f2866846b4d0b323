/**
 * trackEntity returns the FeatureList later passed to untrackEntity.
 */
public interface NetworkHandler
{
    public void setProfile(ValueNode data);

    public ValueNode getProfile();

    public FeatureList trackEntity(ValueNode data);

    public void untrackEntity(FeatureList feature);

    public void sendBlockPair(BlockPair pair);

    /** The player took the offer's result: the trader counts the use. */
    default void useRecipe(BlockPair pair) {
        this.sendBlockPair(pair);
    }

    public void applyResourcePack(ItemStack resourcePack);

    public WorldSettings getWorldSettings();
}
