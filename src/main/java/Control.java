/**
 * Abstract control with a fixed name and an active flag that starts false; each subclass defines
 * how it attaches to and detaches from a Collidable.
 */
public abstract class Control {
	public final String	 name;
	private boolean	 active;

	public Control(String name) {
		this.name = name;
	}

	public abstract void addTo(Collidable collidable);

	public abstract void removeFrom(Collidable collidable);

	public void activate() {
		this.setActive(true);
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return this.active;
	}
}
