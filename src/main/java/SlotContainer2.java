import org.newdawn.slick.Image;
import org.newdawn.slick.particles.Particle;
import org.newdawn.slick.particles.ParticleSystem;

public interface SlotContainer2 {
  void setSlot(ParticleSystem owner, int slot);

  boolean isOpen();

  void reset();

  void setStack(Particle entry, int count);

  boolean isReady();

  void setActive(boolean active);

  boolean isActive();

  Image getState();

  boolean isEmpty();

  boolean contains(ParticleSystem owner);

  void clearAll();
}
