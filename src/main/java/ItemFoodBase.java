/**
 * Food: eating it (when the player's use of it runs out) uses up one item and heals the eater by
 * its heal amount; its saturation and whether wolves like it are kept with it.
 */
public class ItemFoodBase extends BlockType2 {

    private final int healAmount;
    private final float saturation;
    private final boolean wolfsFavoriteMeat;
    /** Eaten even when the eater is not hungry. */
    private boolean alwaysEdible;

    public ItemFoodBase(int healAmount, float saturation, boolean wolfsFavoriteMeat) {
        this.healAmount = healAmount;
        this.saturation = saturation;
        this.wolfsFavoriteMeat = wolfsFavoriteMeat;
        this.setCreativeTab(CreativeTabs.FOOD);
    }

    public ItemFoodBase(int healAmount, boolean wolfsFavoriteMeat) {
        // Saturation defaults to 0.6.
        this(healAmount, 0.6F, wolfsFavoriteMeat);
    }

    public int getHealAmount() {
        return this.healAmount;
    }

    public float getSaturation() {
        return this.saturation;
    }

    public boolean isWolfsFavoriteMeat() {
        return this.wolfsFavoriteMeat;
    }

    public ItemFoodBase setAlwaysEdible(boolean alwaysEdible) {
        this.alwaysEdible = alwaysEdible;
        return this;
    }

    public boolean isEdible(ItemStack stack) {
        return true;
    }

    public ActionResultType getActionResult(ItemStack stack) {
        return ActionResultType.PASS;
    }

    /** Using food starts eating it, when it is edible. */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World2 world, Player2 player) {
        if (this.isEdible(stack)) {
            // The use lasts getMaxItemUseDuration, 32, and when it runs out onItemUseFinish eats
            // the food.
            player.setItemInUse(stack, this.getMaxItemUseDuration(stack));
        }
        return stack;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World2 world, Player2 player) {
        return this.transform(stack, world, player);
    }

    /** The food is eaten: one item less, the eater healed; gives what stays in the hand. */
    public ItemStack transform(ItemStack stack, World2 world, Player2 player) {
        // One item goes even when it is the last, and the same stack is returned even at size 0.
        --stack.stackSize;
        // Heals by the heal amount; saturation is not used here.
        player.heal(this.healAmount);
        // The stat at this item's index is counted.
        player.addStat(CommandRegistry.extraSort[BlockType2.indexOf(this)]);
        // Effects come last, after the heal and the stat.
        this.addEffects(stack, world, player);
        return stack;
    }

    /** The effects eating it gives (none for plain food). */
    public void addEffects(ItemStack stack, World2 world, Player2 player) {
    }

    @Override
    public boolean tryAttach(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        return this.canMove(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    /** Use on a block face (a food that is also a seed plants itself); true when something was done. */
    public boolean canMove(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        // By default nothing is done, so tryAttach reports false.
        return false;
    }
}
