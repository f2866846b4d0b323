/**
 * trackEntity returns the FeatureList later passed to untrackEntity.
 */
public interface NetworkHandler
{
    public void setProfile(Player2 data);

    public Player2 getProfile();

    public FeatureList trackEntity(Player2 data);

    public void untrackEntity(FeatureList feature);

    public void sendBlockPair(BlockPair pair);

    /** The player took the offer's result: the trader counts the use. */
    default void useRecipe(BlockPair pair) {
        this.sendBlockPair(pair);
    }

    public void applyResourcePack(ItemStack resourcePack);

    public WorldSettings getWorldSettings();
}
