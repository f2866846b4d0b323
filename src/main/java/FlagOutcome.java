/**
 * Outcome whose match test depends on the item stack's size, with a fixed priority of 1.
 */
public class FlagOutcome extends BlockType2 {

    @Override
    public boolean matches(ItemStack state) {
        String[] strings = World2.getStrings();

        // With a null from World2.getStrings() only a size of exactly 1 matches; otherwise any odd
        // size matches.
        boolean matched = (state.stackSize & 1) != 0;

        if (strings == null) {
            matched = state.stackSize == 1;
        }

        return matched;
    }

    @Override
    public int getPriority() {
        return 1;
    }

}
