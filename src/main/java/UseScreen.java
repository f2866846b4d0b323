/**
 * The crafting table at a position, as the player opens it: it makes the crafting container.
 */
public class UseScreen {

    private final World2 world;
    private final BlockPos2 pos;

    public UseScreen(World2 world, BlockPos2 pos) {
        this.world = world;
        this.pos = pos;
    }

    public Container2 createContainer(PlayerInventory inventory, Player2 player) {
        // Each call makes a new container, bound to this world and position.
        return new InventoryCraftingContainer(inventory, this.world, this.pos);
    }

    public String getName() {
        return "crafting_table";
    }
}
