/**
 * An entity under the name some renderers and predicates use.
 */
public abstract class Entity extends Entity3 {

    public Entity(World2 world) {
        super(world);
    }
}
