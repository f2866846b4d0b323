/**
 * Goal for an untamed creature that carries a rider. checkActive picks a nearby target through
 * OffsetSearch and stores it, and onActivate then sends the navigator there. The goal stays active
 * while a path and a rider remain. On a 1-in-50 tick roll, a player rider gets a taming attempt
 * weighed against the creature's temper. If the attempt fails or the rider is not a player, the
 * rider is thrown off and the creature rears.
 */
public class ControlledRideGoal extends Switchable {
	private final Creature2 creature;
	private final double speed;
	private double targetX;
	private double targetY;
	private double targetZ;

	public ControlledRideGoal(Creature2 creature, double speed) {
		this.creature = creature;
		this.speed = speed;
		setLevel(1);
	}

	@Override
	public boolean checkActive() {
		String[] strings = World2.controlFlags();
		boolean tame = creature.isTame();
		if (strings != null) {
			return tame;
		}
		if (tame) {
			return false;
		}
		if (creature.rider == null) {
			return false;
		}
		Vec3 vec3d = OffsetSearch.findOffset(creature, 5, 4);
		if (vec3d == null) {
			return false;
		}
		this.targetX = vec3d.x;
		this.targetY = vec3d.y;
		this.targetZ = vec3d.z;
		return true;
	}

	@Override
	public void onActivate() {
		this.creature.getNavigator().tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
	}

	@Override
	public boolean isActive() {
		String[] strings = World2.controlFlags();
		if (strings != null) {
			return this.creature != null;
		}
		return (!this.creature.getNavigator().noPath()) && (this.creature.rider != null);
	}

	@Override
	public void onTick() {
		String[] strings = World2.controlFlags();
		int roll = this.creature.getRandom().nextInt(50);
		if ((strings == null) && (roll != 0)) {
			return;
		}
		// With non-null flags the inner block does nothing, so every tick reaches the unseating
		// code below.
		if ((strings != null) ? (roll != 0) : (this.creature.rider instanceof Player2)) {
			int i = this.creature.getTemper();
			int j = this.creature.getMaxTemper();

			if (strings == null) {
				// Taming succeeds with chance temper/maxTemper, so temper 30 of 100 succeeds on
				// draws 0 to 29. The j > 0 test keeps the bound passed to nextInt positive.
				if ((j > 0) && (this.creature.getRandom().nextInt(j) < i)) {
					this.creature.setTamedBy((Player2) this.creature.rider);
					this.creature.world.setEntityState(this.creature, (byte) 7);
					return;
				}
				// A failed attempt raises temper by 5 and then falls through to unseating the
				// rider.
				this.creature.increaseTemper(5);
			}
		}
		// throw off the rider
		this.creature.rider.mountEntity(null);
		this.creature.rider = null;
		this.creature.rearUp();
		this.creature.world.setEntityState(this.creature, (byte) 6);
	}
}
