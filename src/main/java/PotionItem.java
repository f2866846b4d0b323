/**
 * The potion item: its metadata says the potion; bit 16384 makes it a splash potion, which a dispenser throws
 * ({@link ItemDispenseTransformer}).
 */
public class PotionItem extends BlockType2 {

    public PotionItem() {
        // A potion never stacks.
        this.setMaxStackSize(1);
        this.setHasSubtypes(true);
    }

    public static boolean isSplash(int meta) {
        // Only bit 16384 is tested: 16385 is a splash potion and 1 is not.
        return (meta & 16384) != 0;
    }
}
