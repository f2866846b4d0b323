/**
 * Something named that a player can open as a container: its name, its display text and whether
 * it is shown, and the container it makes for a player's inventory.
 */
public interface ElementFactory {
    /**
     * Called when a player opens it; the container works on that player's inventory.
     */
    Container2 createElement(PlayerInventory inventory, Player player);

    String getDescription();

    boolean isEnabled();

    String getName();

    ValueNode getSource();
}
