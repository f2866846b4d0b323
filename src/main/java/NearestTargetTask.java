/*
 * Moves an owner with negative rank toward the nearest same-class creature with non-negative rank
 * inside a box reaching 8 out sideways and 4 up and down. The task starts only if that creature is
 * at least 3 blocks away (squared distance 9). It continues while the target can be targeted and
 * stays within 3 to 16 blocks.
 */
import java.util.List;

public class NearestTargetTask extends Switchable {

	public Creature owner;
	public Creature target;
	
	public double range;
	
	private int cooldown;
	
	public NearestTargetTask(Creature owner, double range) {
		this.owner = owner;
		this.range = range;
	}

	@Override
	public boolean checkActive() {
		if(owner.getRank() >= 0) return false;
		List<? extends Creature> entities = owner.world.getEntitiesOfClass(
				owner.getClass(), owner.getBoundingBox().inflate(8, 4, 8));
		Creature nearest = null;
		double nearestDist = Double.MAX_VALUE;
		for(Creature e : entities) {
			// only entities with a non-negative rank are followed
			if(e.getRank() < 0) continue;
			double d = owner.distanceSq(e);
			// Because of <=, an equal distance replaces the earlier pick, so ties go to the later
			// entity.
			if(d <= nearestDist) {
				nearestDist = d;
				nearest = e;
			}
		}
		if(nearest == null)
			return false;
		if(nearestDist < 9)
			return false;
		target = nearest;
		return true;
	}
	
	@Override
	public boolean isActive() {
		if(owner.getRank() >= 0 || !target.canBeTarget())
			return false;
		double d = owner.distanceSq(target);
		return d >= 9 && d <= 256;
	}

	@Override
	public void onActivate() {
		cooldown = 0;
	}

	@Override
	public void onDeactivate() {
		target = null;
	}

	@Override
	public void onTick() {
		// Cooldown is zero after activation, so the first tick moves at once and later ticks
		// repeat the move every 10 ticks.
		if(--cooldown <= 0) {
			cooldown = 10;
			owner.getNavigator().moveTo(target, range);
		}
	}
}
