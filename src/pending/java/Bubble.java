public class Bubble implements SlotContainer2 {
	private int originX, originY, maxAge = 50;

	private int age;

	private float size = 40;

	public Bubble() {
	}

	public Bubble(int originX, int originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public Bubble(int originX, int originY, float size) {
		this.originX = originX;
		this.originY = originY;
		this.size = size;
	}

	public void setSlot(World world, int partialTicks) {
		age -= partialTicks;
		if (age <= 0) {
			age = maxAge;
			Particle endRodParticle = world.addParticle(this, 1000.0F);
			endRodParticle.setColor(1.0F, 1.0F, 1.0F, 0.5F);
			endRodParticle.setPosition(originX, originY);
			endRodParticle.setSize(size);
			endRodParticle.setVelocity(
					(float) (-0.02F + Math.random() * 0.04F),
					(float) -(Math.random() * 0.15000000596046448D),
					1.1f);
		}
	}

	public void setStack(Particle particle, int partialTicks) {
		if (particle.getY() > 600F) {
			particle.moveY(0.07F * partialTicks);
		} else {
			particle.moveY(-0.04F * partialTicks * (size / 40));
		}
		float motionScale = 0.002F * partialTicks;
		particle.addColor(0.0F, -motionScale / 2F, -motionScale * 2F, -motionScale / 4F);
	}

	public boolean isReady() {
		return true;
	}

	public void setSaved(boolean save) {
	}

	public boolean isOpen() {
		return false;
	}

	public boolean isActive() {
		return false;
	}

	public GlyphTexture getState() {
		return null;
	}

	public boolean contains(World world) {
		return false;
	}

	public boolean isEmpty() {
		return false;
	}

	public void dispose() {
	}

	public void clearAll() {
	}
}
