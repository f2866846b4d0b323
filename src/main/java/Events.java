/**
 * The achievements that crafting and taking items earn: statistics a player's count goes up on.
 */
public final class Events {

    /**
     * The id is the string given to create, not the field name: craftBread becomes
     * achievement.makeBread.
     */
    public static final ListEntry craftWorkbench = create("buildWorkBench");
    public static final ListEntry craftTypeRuleChecker = create("buildPickaxe");
    public static final ListEntry craftFurnace = create("buildFurnace");
    public static final ListEntry craftSmeltEvent = create("buildHoe");
    public static final ListEntry craftBread = create("makeBread");
    public static final ListEntry craftCake = create("bakeCake");
    public static final ListEntry craftBetterTypeRuleChecker = create("buildBetterPickaxe");
    public static final ListEntry craftAbstractTypeRule = create("buildTool");
    public static final ListEntry craftEnchantingTable = create("enchantments");
    public static final ListEntry craftBookshelf = create("bookcase");
    public static final ListEntry craftGoldenApple = create("overpowered");
    public static final ListEntry resultTaken = create("potion");
    public static final ListEntry ITEM_PICKUP = create("acquireIron");
    public static final ListEntry ITEM_CRAFT = create("cookFish");

    private Events() {
    }

    /**
     * Statistic id and display text are both "achievement." plus the name; "bakeCake" gives
     * achievement.bakeCake.
     */
    private static ListEntry create(String name) {
        return new ListEntry("achievement." + name, new LiteralText("achievement." + name));
    }
}
