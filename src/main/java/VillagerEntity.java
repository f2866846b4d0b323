/**
 * A villager: a creature that wanders, looks at players and other mobs near it, and panics when
 * hurt. Its children play at chasing each other ({@link SeekTargetGoal}) and by day go and take
 * the flower an iron golem holds out ({@link ChaseTargetAi}). A player trades with a grown one, which stands still
 * for its customer while the trade is open ({@link ChaseGoal}).
 */
public class VillagerEntity extends Creature {

    /** What it trades with players. */
    public final VillagerTrader trader = new VillagerTrader(this.rand);

    public VillagerEntity(World2 world) {
        super(world);
        this.setSize(0.6F, 1.8F);
        this.tasks.addTask(1, new ProbeTask(this, 0.6));
        this.tasks.addTask(1, new ChaseGoal(this));
        this.tasks.addTask(2, new MountFollowGoal(this));
        this.tasks.addTask(3, new ChaseTargetAi(this));
        this.tasks.addTask(4, new SeekTargetGoal(this, 0.32));
        this.tasks.addTask(5, new NearestTargetTask2(this, Player2.class, 3.0F, 1.0F));
        this.tasks.addTask(5, new WanderGoal(this, 0.6));
        this.tasks.addTask(6, new NearestTargetTask2(this, Mob.class, 8.0F, 0.02F));
    }

    /** A player's use opens a grown villager's trades ({@link TradeContainer}). */
    @Override
    public boolean interactFirst(Player2 player) {
        // A child returns false and opens no screen.
        if (this.isChild()) {
            return false;
        }
        // The customer is set before the screen opens, so getTarget already reports this player
        // while the trade container is built.
        this.trader.setProfile(player);
        player.openScreen(new UseScreen(this.world, this.getPosition()) {
            @Override
            public Container2 createContainer(PlayerInventory inventory, Player2 user) {
                // The container reads this villager's own trader, so it shows the offers rolled
                // for this villager.
                return new TradeContainer(inventory, VillagerEntity.this.trader, VillagerEntity.this.world);
            }

            @Override
            public String getName() {
                return "mob.villager";
            }
        });
        return true;
    }

    /** A villager's target is its customer, which it holds still for while the trade stays open ({@link ChaseGoal}). */
    @Override
    public Player2 getTarget() {
        // The target and the trade customer are one field. Setting a target rewrites the customer.
        return this.trader.getProfile();
    }

    @Override
    public void setTarget(Entity2 target) {
        // A target that is not a player clears the customer, so the customer is always a player or
        // null.
        this.trader.setProfile(target instanceof Player2 ? (Player2) target : null);
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.5);
    }
}
