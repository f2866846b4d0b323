/**
 * The dragon: a big flying boss (the files call it FireworkEntity); its renderer draws the beams of its death.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class FireworkEntity extends Mob {

    public FireworkEntity(World2 world) {
        super(world);
    }
}
