/*
 * Rule that passes 1.0F and a fixed set of ground blocks to AbstractTypeRule. isValidMaterial
 * accepts snow layers, and also snow blocks when World2.getFlags() returns null.
 */
import com.google.common.collect.Sets;

import java.util.Set;

public class ValidMaterialRule extends AbstractTypeRule {

	private static final Set materials;

	public ValidMaterialRule(RuleContext ctx) {
		super(1.0F, ctx, materials);
	}

	@Override
	public boolean isValidMaterial(BlockState2 mat) {
		String[] flags = World2.getFlags();
		if (flags != null) {
			return mat == Blocks.snowLayer;
		}
		return mat == Blocks.snowLayer || mat == Blocks.snow;
	}

	static {
		materials = Sets.newHashSet(Blocks.clay, Blocks.dirt, Blocks.farmland, Blocks.grass, Blocks.gravel, Blocks.mycelium, Blocks.sand, Blocks.snow, Blocks.snowLayer, Blocks.soulSand);
	}
}
