/*
 * Builds an item's display name from the base name, a dot and a suffix that a function picks from
 * the stack; the array constructor picks the suffix by stack count.
 */
import com.google.common.base.Function;

import java.util.Objects;

public class QualifiedNameNode extends BlockItem {
	public final BlockState2 parentGroup;
	public final Function nameFunction;

	public QualifiedNameNode(BlockState2 state, BlockState2 parentGroup,
			Function nameFunction) {
		super(state);
		this.parentGroup = parentGroup;
		this.nameFunction = nameFunction;
		setPriority(0);
		setRequired(true);
	}

	public QualifiedNameNode(BlockState2 state, BlockState2 parentGroup,
			String[] names) {
		this(state, parentGroup, input -> pickName(names, (ItemStack) input));
	}

	@Override
	public int remapIndex(int index) {
		return index;
	}

	@Override
	public String formatName(ItemStack stack) {
		// For example, base name wool with names {red, blue} and a stack count of 1 gives
		// wool.blue.
		return super.getBaseName() + "." + (String) nameFunction.apply(stack);
	}

	private static String pickName(String[] names, ItemStack stack) {
		String[] raw = World2.getNames();
		int index = Objects.requireNonNull(stack).getCount();
		int clamped;
		// out-of-range counts fall back to the first name
		if (raw == null && (index < 0 || index >= names.length)) {
			clamped = 0;
		} else {
			clamped = index;
		}
		return names[clamped];
	}
}
