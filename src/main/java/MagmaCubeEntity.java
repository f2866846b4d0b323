/**
 * A magma cube: the slime (named Player in the files) of the nether.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class MagmaCubeEntity extends Player {

    public MagmaCubeEntity(World2 world) {
        // Everything it does comes from Player.
        super(world);
    }
}
