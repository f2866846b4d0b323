/**
 * Abstract base that only hands its world to the Entity3 constructor.
 */
public abstract class AbstractElement extends Entity3 {
    public AbstractElement(World2 world) {
        super(world);
    }
}
