/**
 * A tool material: how many uses a tool of it has, how fast it digs, the damage it adds and the
 * hardest blocks it harvests.
 */
public enum RuleContext {
    /**
     * The arguments are harvest level, uses, efficiency and damage.
     */
    BASIC(0, 50, 2.0F, 0.0F),
    STONE(1, 100, 4.0F, 1.0F),
    IRON(2, 200, 6.0F, 2.0F),
    DIAMOND(3, 1000, 8.0F, 3.0F),
    /**
     * Gold digs fastest but wears out first and harvests no more than BASIC.
     */
    GOLD(0, 25, 10.0F, 0.0F);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final float damage;

    RuleContext(int harvestLevel, int maxUses, float efficiency, float damage) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damage = damage;
    }

    public int getHarvestLevel() {
        return this.harvestLevel;
    }

    public int getMaxUses() {
        return this.maxUses;
    }

    public float getEfficiency() {
        return this.efficiency;
    }

    public float getDamage() {
        return this.damage;
    }
}
