/**
 * An entity that passes through lily pads (a boat); no entity of the program is one yet.
 */
public abstract class SkipEntity extends Entity3 {

    /**
     * This only passes the world to Entity3; subclasses supply the behaviour.
     */
    protected SkipEntity(World2 world) {
        super(world);
    }
}
