/**
 * The creative inventory: the 45 cells its screen shows, which {@link ChestContainer} fills from the
 * list of every item as it scrolls.
 */
public class Containers {

    /**
     * One set of five rows of nine, shared by everyone who asks.
     */
    private static final SimpleInventory INVENTORY = new SimpleInventory("tmp", true, 45);

    public static SimpleInventory getInventory() {
        return INVENTORY;
    }
}
