/**
 * An item worn in one of the player's armour slots; {@link #uses} is the slot's armour type (0 helmet, 1 chest
 * plate, 2 leggings, 3 boots), the slot of the player's inventory screen it fits.
 */
public class ArmorItem extends BlockType2 {

    /**
     * Holds the armour type, 0 to 3, which is also the index into names.
     */
    public final int uses;

    /** The picture an empty armour slot of each type shows. */
    public static final String[] names = {"items/empty_armor_slot_helmet", "items/empty_armor_slot_chestplate",
            "items/empty_armor_slot_leggings", "items/empty_armor_slot_boots"};

    public ArmorItem(int armorType) {
        this.uses = armorType;
        // One piece per slot, so armour never stacks.
        this.setMaxStackSize(1);
    }
}
