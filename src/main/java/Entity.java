/**
 * An entity under the name some renderers and predicates use.
 */
public abstract class Entity extends Entity3 {
    /** Seeds the random shape the entity is drawn with, the same on every frame. */
    public long seed = this.rand.nextLong();

    public Entity(World2 world) {
        super(world);
    }

    /** Whether it is hidden from searches: an invisible entity is. */
    public boolean isHidden() {
        // Hidden exactly when invisible, so searches skip invisible entities.
        return this.isInvisible();
    }
}
