/**
 * An inventory with a screen of its own that a player opens ({@link Player2#displayGUI}): it makes
 * the container shown.
 */
public interface InventoryHolder extends Inventory {

    /**
     * Builds the container from this inventory and the opening player's inventory.
     */
    Container2 createContainer(PlayerInventory playerInventory, Player2 player);
}
