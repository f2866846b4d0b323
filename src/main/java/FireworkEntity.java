/**
 * The dragon: a big flying boss (the files call it FireworkEntity); its renderer ({@link FireworkRenderer}) draws
 * the beams of its death from the ticks it has been dying ({@code deathTime}).
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class FireworkEntity extends Mob {

    public FireworkEntity(World2 world) {
        // Adds nothing to Mob beyond its own type.
        super(world);
    }
}
