/*
 * A food item that counts as edible only while its stack count is positive. When eaten on the
 * server it always grants one effect, plus three more for a positive count, and otherwise falls
 * back to the base effects. It also lists two creative-tab variants.
 */
import java.util.List;

public class EffectFoodItem extends ItemFoodBase {
    public EffectFoodItem(int i, float f, boolean bl) {
        super(i, f, bl);
        this.setAlwaysEdible(true);
    }

    @Override
    public boolean isEdible(ItemStack ItemStack2) {
        return ItemStack2.getCount() > 0;
    }

    @Override
    public ActionResultType getActionResult(ItemStack ItemStack2) {
        return ItemStack2.getCount() == 0
            ? ActionResultType.PASS
            : ActionResultType.SUCCESS;
    }

    @Override
    public void addEffects(
        ItemStack ItemStack2, World2 World2, Player2 Player2
    ) {
        // Effects are only added when the world is not remote, and this first one is added
        // whatever the stack count.
        if (!World2.isRemote) {
            Player2.addEffect(
                new EffectInstance(NumericValue.FIRST_EFFECT.id, 2400, 0)
            );
        }

        if (ItemStack2.getCount() > 0) {
            if (!World2.isRemote) {
                Player2.addEffect(
                    new EffectInstance(NumericValue.SECOND_EFFECT.id, 600, 4)
                );
                Player2.addEffect(
                    new EffectInstance(NumericValue.THIRD_EFFECT.id, 6000, 0)
                );
                Player2.addEffect(
                    new EffectInstance(NumericValue.FOURTH_EFFECT.id, 6000, 0)
                );
            }
        } else {
            // A zero count skips the three extra effects and runs the base class's effect handling
            // instead.
            super.addEffects(ItemStack2, World2, Player2);
        }
    }

    @Override
    public void getSubItems(BlockType2 item, CreativeTabs creativeTabs, List list) {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
    }
}
