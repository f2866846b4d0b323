/**
 * An orb of experience dropped in the world (from smelting, killed mobs); it holds its value and
 * vanishes after five minutes.
 */
public class ExperienceOrb extends Entity3 {

    /**
     * Ordered largest first so getXpSplit returns the first that fits; 100 xp gives 73.
     */
    private static final int[] ORB_SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    private final int xpValue;

    public ExperienceOrb(World2 world, double x, double y, double z, int xpValue) {
        super(world);
        this.setSize(0.5F, 0.5F);
        this.setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    public int getXpValue() {
        return this.xpValue;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // 6000 ticks, five minutes at 20 ticks a second.
        if (this.ticksExisted >= 6000) {
            this.setDead();
        }
    }

    /** The largest orb value not above {@code xp}, so that a sum splits into few orbs. */
    public static int getXpSplit(int xp) {
        for (int size : ORB_SIZES) {
            if (xp >= size) {
                return size;
            }
        }
        // Reached only for xp below 1, which still gives 1.
        return 1;
    }

    public static int getOrbSize(int xp) {
        return getXpSplit(xp);
    }
}
