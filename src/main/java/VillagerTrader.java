import java.util.Random;

/**
 * A villager's trading ({@link NetworkHandler}): the customer it trades with and its offers, one from each trade
 * generator of its list, made when first asked for.
 */
public class VillagerTrader implements NetworkHandler {

    /** The trade list: coal bought, bread and an enchanted tool sold, fish cooked, an enchanted book sold. */
    private static final FeatureGenerator[] TRADES = {
            new OffsetBlockGenerator(Blocks2.COAL, new RandomRange(16, 24)),
            new SignedBlockGenerator(Blocks2.bread, new RandomRange(-4, -2)),
            new PairedRangeGenerator(Blocks2.FISH, new RandomRange(6, 6), Blocks2.COOKED_FISH, new RandomRange(6, 6)),
            new SingleBlockGenerator(Blocks2.ironAxe, new RandomRange(7, 12)),
            new OreSpawnGenerator()};

    /**
     * This is the villager's own random, passed in by VillagerEntity, so offers draw from the same
     * generator as its other rolls.
     */
    private final Random random;
    private Player2 customer;
    private FeatureList offers;

    public VillagerTrader(Random random) {
        this.random = random;
    }

    @Override
    public void setProfile(Player2 data) {
        this.customer = data;
    }

    @Override
    public Player2 getProfile() {
        return this.customer;
    }

    @Override
    public FeatureList trackEntity(Player2 data) {
        // Offers are rolled once, on the first request. Later calls return the same list, whatever
        // player is passed, until untrackEntity replaces it.
        if (this.offers == null) {
            this.offers = new FeatureList();
            for (FeatureGenerator trade : TRADES) {
                // Each generator adds to the list in TRADES order, so offer order follows that
                // array.
                trade.generate(this.offers, this.random);
            }
        }
        return this.offers;
    }

    @Override
    public void untrackEntity(FeatureList feature) {
        // This replaces the offers wholesale. Passing null makes the next trackEntity roll a fresh
        // set.
        this.offers = feature;
    }

    /** An offer was taken: it counts the use. */
    @Override
    public void sendBlockPair(BlockPair pair) {
        pair.incrementUses();
    }

    @Override
    public void applyResourcePack(ItemStack resourcePack) {
    }

    /** No name over the trading screen: the screen shows its own. */
    @Override
    public WorldSettings getWorldSettings() {
        return null;
    }
}
