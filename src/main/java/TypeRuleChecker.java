import com.google.common.collect.Sets;

/**
 * The pickaxe: digs stone and ores, and harvests those its material is hard enough for.
 */
public class TypeRuleChecker extends AbstractTypeRule {

    public TypeRuleChecker(RuleContext context) {
        super(2.0F, context, Sets.newHashSet(Blocks.COBBLESTONE, Blocks.STONE, Blocks.IRON_ORE, Blocks.GOLD_ORE,
                Blocks.COAL_ORE, Blocks.DIAMOND_ORE, Blocks.furnace, Blocks.netherrack));
    }

    @Override
    public boolean isValidMaterial(BlockState2 block) {
        // Diamond and gold ore need harvest level 2 or more, and iron ore needs 1. Every other
        // block is decided by its material alone, whatever the level.
        if (block == Blocks.DIAMOND_ORE || block == Blocks.GOLD_ORE) {
            return this.context.getHarvestLevel() >= 2;
        }
        if (block == Blocks.IRON_ORE) {
            return this.context.getHarvestLevel() >= 1;
        }
        return block.getMaterial() == ShapeOption.unsmoothedHard;
    }
}
