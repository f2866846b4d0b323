/**
 * Drives a Mob3 targeting goal that fires only when the entity's mod count differs from the count
 * saved at its last start and its current target passes isValidTarget. Starting commits that
 * target and, when scanning is enabled, hands it to nearby mobs of the same class through
 * applyState. startExecuting refreshes savedModCount, so shouldExecute stays false until the count
 * changes again.
 */
public class AbstractStateHandler extends ActorGoal {
    private final boolean scanEnabled;
    /**
     * Starts at 0, so the first check fires once the entity's count is nonzero.
     */
    private int savedModCount;
    private final Class[] targetClasses;

    public AbstractStateHandler(final Mob3 mob, final boolean scanEnabled, final Class[] targetClasses) {
        super(mob, false);
        this.scanEnabled = scanEnabled;
        this.targetClasses = targetClasses;
        this.setFlags(1);
    }

    @Override
    public boolean shouldExecute() {
        final String[] guard = World2.guard();
        final int modCount = this.entity.getModCount();
        int result = modCount;
        try {
            if (guard == null) {
                // An unchanged count means nothing new since the last start, so the target is not
                // re-validated.
                if (result == this.savedModCount) {
                    return false;
                }
                result = (this.isValidTarget(this.entity.getCurrentTarget(), false) ? 1 : 0);
            }
        }
        catch (WrappedException ex) {
            throw rethrow(ex);
        }
        return (result & 0x1) != 0x0;
    }

    @Override
    public void startExecuting() {
        this.entity.setTarget(this.entity.getCurrentTarget());
        final String[] guard = World2.guard();
        // Saved before the broadcast so the next shouldExecute returns false until the count moves
        // again.
        this.savedModCount = this.entity.getModCount();
        if (guard == null && this.scanEnabled) {
            // A unit box at the entity's position is grown by range horizontally and 10
            // vertically; with range 16 it spans x from posX-16 to posX+17 and y from posY-10 to
            // posY+11.
            final double range = this.getSearchRange();
            // Pass the target on to nearby mobs of the same class that have none yet
            for (final Object o : this.entity.world.getEntitiesOfClass(this.entity.getClass(), new BoundingBox(this.entity.posX, this.entity.posY, this.entity.posZ, this.entity.posX + 1.0, this.entity.posY + 1.0, this.entity.posZ + 1.0).inflate(range, 10.0, range))) {
                final Mob3 mob = (Mob3) o;
                if (this.entity == mob || mob.getTarget() != null || mob.canTargetEntity(this.entity.getCurrentTarget())) {
                    continue;
                }
                // Mobs whose exact class is listed are left alone
                boolean listed = false;
                // Compared with == on the exact class, so subclasses of a listed class are not
                // matched.
                for (final Class clazz : this.targetClasses) {
                    if (mob.getClass() == clazz) {
                        listed = true;
                        break;
                    }
                }
                if (!listed) {
                    // Overridable hook; the default only calls setTarget.
                    this.applyState(mob, this.entity.getCurrentTarget());
                }
            }
        }
        super.startExecuting();
    }

    public void applyState(final Mob3 mob, final Entity2 target) {
        mob.setTarget(target);
    }

    /**
     * Returns the exception unchanged, so each throw rethrow(ex) rethrows the original.
     */
    private static WrappedException rethrow(final WrappedException ex) {
        return ex;
    }
}
