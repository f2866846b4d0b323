/**
 * Searches for a player target as the base goal does, but only while the tameable has an owner;
 * otherwise it finds nothing.
 */
public class OwnerCheckGoal extends NearestEntityGoal {

	public OwnerCheckGoal(Tameable owner) {
		super(owner, Player.class, true);
	}
	
	@Override
	public boolean searchForTarget() {
		if(((Tameable)taskOwner).hasOwner()) {
			return super.searchForTarget();
		} else {
			return false;
		}
	}
}
