/**
 * Holds render layers that draw on a player model only while the active flag is set. Each added
 * layer is appended to the array, so rendering runs through the layers in the order they were
 * added.
 */
public class EffectGroup {

	private LayerLookup[] effects = new LayerLookup[0];
	private boolean active = false;

	public void render(HumanoidModel5 parent, AbstractClientPlayer player, float time, float angle) {
		if(active) {
			for(LayerLookup effect : effects) {
				effect.render(parent, player, time, angle);
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public LayerLookup[] getEffects() {
		return effects;
	}

	public void addEffect(LayerLookup layer) {
		effects = (LayerLookup[]) GameRules.appendElement(effects, layer);
	}

}
