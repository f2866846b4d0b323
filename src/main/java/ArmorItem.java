/**
 * An item worn in one of the player's armour slots; {@link #uses} is the slot's armour type (0 helmet, 1 chest
 * plate, 2 leggings, 3 boots), the slot of the player's inventory screen it fits.
 */
public class ArmorItem extends BlockType2 {

    public final int uses;

    public ArmorItem(int armorType) {
        this.uses = armorType;
        this.setMaxStackSize(1);
    }
}
