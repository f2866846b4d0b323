/**
 * Gates a mob's control flag behind a cooldown: activate sets the flag and a 20-tick cooldown,
 * tick counts it down, and isActive defers to the base check only while the cooldown stays
 * positive.
 */
public class CooldownToggle extends Component {
	public boolean active;
	public int cooldown;

	public CooldownToggle(Mob mob, boolean active) {
		super(mob);
		this.mob = mob;
		this.active = active;
	}

	@Override
	public boolean isActive() {
		String[] strArr = World2.stateNames();
		boolean result;
		if (strArr != null) {
			result = this.active;
			return result;
		}

		if (!this.active) {
			result = false;
			return result;
		} else if (this.cooldown > 0) {
			result = super.isActive();
			return result;
		}

		result = false;
		return result;
	}

	@Override
	public void activate() {
		this.cooldown = 20;
		this.flags.setFlag(this.mob.controlFlags, flag, true);
	}

	@Override
	public void deactivate() {
		String[] strArr = World2.stateNames();
		if (!this.active) {
			if (strArr == null) {
				return;
			}
		}

		this.flags.setFlag(this.mob.controlFlags, flag, false);
	}

	@Override
	public void tick() {
		// The cooldown is not floored at zero; 20 ticks after activate it reaches 0, so isActive's
		// cooldown branch returns false from then on.
		--this.cooldown;
		super.tick();
	}
}
