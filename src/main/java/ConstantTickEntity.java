/**
 * Block item whose tick delay is always 7, whatever delay is passed in.
 */
public class ConstantTickEntity extends BlockItem {
    public ConstantTickEntity(BlockState2 state) {
        super(state);
    }

    @Override
    public int getTickDelay(int delay) {
        return 7;
    }
}
