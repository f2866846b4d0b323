/**
 * A cart made before it is put into a world (spawning it gives it one): the empty cart
 * {@link SimpleEntity} is one.
 */
public abstract class BaseEntity extends Entity6 {

    public BaseEntity() {
        // No world yet; spawning supplies one.
        super(null);
    }

    @Override
    public CreatureType getCreatureType() {
        return CreatureType.EMPTY;
    }
}
