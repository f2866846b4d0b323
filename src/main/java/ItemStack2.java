/**
 * The item stack under the name a few block files use.
 */
public class ItemStack2 extends ItemStack {

    public ItemStack2(BlockType2 item, int count, int meta) {
        // Adds nothing; stacks made here behave exactly as ItemStack.
        super(item, count, meta);
    }
}
