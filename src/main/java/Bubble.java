/*
 * Emits and animates particles for a Slick2D ParticleSystem. setSlot counts age down by the
 * elapsed ticks, and each time it reaches zero it emits one half-transparent white particle at the
 * origin with a small random sideways drift and a negative y velocity. setStack then moves each
 * particle every tick and fades its colour. The other members return fixed values or do nothing.
 */
import org.newdawn.slick.Image;
import org.newdawn.slick.particles.Particle;
import org.newdawn.slick.particles.ParticleSystem;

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

	public void setSlot(ParticleSystem world, int partialTicks) {
		age -= partialTicks;
		if (age <= 0) {
			// Resetting to maxAge (50) gives one particle per 50 ticks, and a large tick count
			// still emits only one.
			age = maxAge;
			Particle endRodParticle = world.getNewParticle(this, 1000.0F);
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
		// Above y 600 particles move toward larger y at 0.07 per tick; otherwise toward smaller y
		// at 0.04 scaled by size/40, so size 20 halves it.
		if (particle.getY() > 600F) {
			particle.adjustPosition(0, 0.07F * partialTicks);
		} else {
			particle.adjustPosition(0, -0.04F * partialTicks * (size / 40));
		}
		float motionScale = 0.002F * partialTicks;
		// Green, blue and alpha drop by half, double and a quarter of 0.002 per tick, so blue
		// fades fastest.
		particle.adjustColor(0.0F, -motionScale / 2F, -motionScale * 2F, -motionScale / 4F);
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

	public Image getState() {
		return null;
	}

	public boolean contains(ParticleSystem world) {
		return false;
	}

	public boolean isEmpty() {
		return false;
	}

	public void dispose() {
	}

	public void clearAll() {
	}

	/** The interface's name for setSaved. */
	public void setActive(boolean active) {
		setSaved(active);
	}

	/** The interface's name for dispose. */
	public void reset() {
		dispose();
	}
}
