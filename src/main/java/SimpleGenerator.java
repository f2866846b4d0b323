/*
 * Non-solid, flammable block in the general creative tab that drops nothing and renders in the
 * default way.
 */
import java.util.Random;

public class SimpleGenerator extends PersistentGoal {

	public SimpleGenerator(ShapeOption base, boolean exposed) {
		super(base, exposed);
		setCreativeTab(CreativeTabs.GENERAL);
	}

	@Override
	public int getDropCount(Random rand) {
		// Zero means breaking it yields no items.
		return 0;
	}

	@Override
	public ActionType getRenderKind() {
		return ActionType.DEFAULT;
	}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public boolean isFlammable() {
		return true;
	}

}
