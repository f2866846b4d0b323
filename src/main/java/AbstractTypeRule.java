import java.util.Set;

/**
 * A digging tool: it takes damage with use and digs the blocks of its set faster, by its
 * material's efficiency.
 */
public class AbstractTypeRule extends BlockType2 {

    protected final float efficiency;
    protected final RuleContext context;
    private final Set effectiveBlocks;
    private final float attackDamage;

    public AbstractTypeRule(float attackDamage, RuleContext context, Set effectiveBlocks) {
        this.context = context;
        this.effectiveBlocks = effectiveBlocks;
        this.efficiency = context.getEfficiency();
        // The material's bonus is added once: 1 given plus a bonus of 2 gives 3.
        this.attackDamage = attackDamage + context.getDamage();
        // Tools never stack, as each one wears on its own.
        this.maxStackSize = 1;
        this.setMaxDamage(context.getMaxUses());
        this.setCreativeTab(CreativeTabs.TOOLS);
    }

    /** How fast the tool digs the block: its efficiency on its own blocks, else 1. */
    public float getDigSpeed(ItemStack stack, BlockState2 block) {
        // Blocks outside the set dig at 1, whatever the material.
        return this.effectiveBlocks.contains(block) ? this.efficiency : 1.0F;
    }

    /** Whether the tool harvests the block (gets its drops) beyond its own set. */
    public boolean isValidMaterial(BlockState2 block) {
        // Harvests nothing outside its set; subclasses override this.
        return false;
    }

    public RuleContext getContext() {
        return this.context;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }
}
