/**
 * A snow golem: a made mob that never despawns.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class SnowmanEntity extends DefaultRule {

    /**
     * Only the world is passed on; everything else comes from DefaultRule.
     */
    public SnowmanEntity(World2 world) {
        super(world);
    }
}
