/*
 * Adapts a slick ParticleEmitter to a second set of method names. Each default emitter method
 * forwards its arguments unchanged to one abstract method of this interface, so implementers write
 * only the abstract ones. For example, a ParticleSystem calling update(system, delta) reaches
 * setSlot(system, delta), and completed reaches isOpen.
 */
import org.newdawn.slick.Image;
import org.newdawn.slick.particles.Particle;
import org.newdawn.slick.particles.ParticleEmitter;
import org.newdawn.slick.particles.ParticleSystem;

public interface SlotContainer2 extends ParticleEmitter {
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

  /** The served particle system drives an emitter through these names. */
  default void update(ParticleSystem system, int delta) {
    setSlot(system, delta);
  }

  default boolean completed() {
    return isOpen();
  }

  default void wrapUp() {
    reset();
  }

  /**
   * The particle's delta arrives in setStack as its count argument.
   */
  default void updateParticle(Particle particle, int delta) {
    setStack(particle, delta);
  }

  default boolean isEnabled() {
    return isReady();
  }

  default void setEnabled(boolean enabled) {
    setActive(enabled);
  }

  default boolean useAdditive() {
    return isActive();
  }

  default Image getImage() {
    return getState();
  }

  /**
   * The emitter's orientation query is answered by isEmpty, and its points query by contains.
   */
  default boolean isOriented() {
    return isEmpty();
  }

  default boolean usePoints(ParticleSystem system) {
    return contains(system);
  }

  default void resetState() {
    clearAll();
  }
}
