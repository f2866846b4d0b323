/**
 * A tameable, rideable creature. It carries an inventory (saddle in slot 0, armour in slot 1 and,
 * with a chest, 15 more) that it opens to a player in {@link InventoryContainer}. The forest spawns it.
 */
public class Creature2 extends Creature {

    /** The entity riding it, or null. */
    public Entity3 rider;
    private boolean tame;
    private String ownerName;
    /** How used to riders it is: each rider it throws off makes it likelier to take the next (out of 100). */
    private int temper;

    public Creature2(World2 world) {
        super(world);
        // The ride goal is added once, when the creature is built.
        this.tasks.addTask(1, new ControlledRideGoal(this, 1.2));
    }

    public boolean isTame() {
        return this.tame;
    }

    /** Tamed by the player, now its owner. */
    public void setTamedBy(Player2 player) {
        this.tame = true;
        // The owner is kept by name only.
        this.ownerName = player.getName();
    }

    public int getTemper() {
        return this.temper;
    }

    public int getMaxTemper() {
        return 100;
    }

    public void increaseTemper(int amount) {
        // Temper is capped at 100: 95 + 10 gives 100. A negative amount lowers it with no floor.
        this.temper = Math.min(this.temper + amount, this.getMaxTemper());
    }

    /** Rears up: it stops where it is, leaving its path. */
    public void rearUp() {
        // Only horizontal motion stops. Vertical motion is kept.
        this.navigator.clearPath();
        this.motionX = 0.0;
        this.motionZ = 0.0;
    }

    /** Whether it carries a chest: its chest slots show. */
    public boolean isOpen() {
        // More than the base two slots means chest slots are present.
        return this.inventory.getSize() > 2;
    }

    public boolean isPresent() {
        return this.isEntityAlive();
    }

    /** Whether the creature's kind wears armour (its armour slot is on); a kind that does says so. */
    public boolean isConditionMet() {
        return false;
    }

    /** Whether the item is armour such a creature wears: a chest plate. */
    public static boolean isAllowedBlock(BlockType2 item) {
        // Only an ArmorItem qualifies. null fails instanceof and gives false.
        return item instanceof ArmorItem && ((ArmorItem) item).uses == 1;
    }

    /** A sneaking player's use opens the creature's inventory. */
    @Override
    public boolean interactFirst(Player2 player) {
        // A plain use returns false, so this method does not handle it.
        if (!player.isSneaking()) {
            return false;
        }
        this.openInventory(player);
        return true;
    }

    /** Opens its inventory to the player. */
    public void openInventory(Player2 player) {
        player.openScreen(new UseScreen(this.world, this.getPosition()) {
            @Override
            public Container2 createContainer(PlayerInventory playerInventory, Player2 user) {
                // A new container is built each time the screen opens, always over this creature's
                // own inventory.
                return new InventoryContainer(playerInventory, Creature2.this.inventory, Creature2.this, user);
            }

            @Override
            public String getName() {
                return Creature2.this.getName();
            }
        });
    }
}
