/**
 * Sends a mob back toward a nearby point once it is outside its home distance. checkActive finds a
 * spot relative to the mob's current block position with OffsetSearch and stores it in the three
 * target fields. onActivate then hands that spot and the fixed speed to the navigator, and
 * isActive stays true until the navigator reports it is done.
 */
public class MoveToPosition extends Switchable {
    private final Mob3 entityHandle;
    private final double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public MoveToPosition(final Mob3 entityHandle, final double speed) {
        this.entityHandle = entityHandle;
        this.speed = speed;
        this.setLevel(1);
    }

    @Override
    public boolean checkActive() {
        if (this.entityHandle.isWithinHomeDistance()) {
            return false;
        }
        final BlockPos2 pos = this.entityHandle.getBlockPos();
        // The search starts from the mob's own block coordinates and yields null when no spot is
        // found, so the behaviour stays off that tick.
        final Vec3 trg_vec = OffsetSearch.findOffsetRelative(this.entityHandle, 16, 7, new Vec3(pos.getX(), pos.getY(), pos.getZ()));
        if (trg_vec == null) {
            return false;
        }
        // onActivate reads these fields, so checkActive must succeed before each activation.
        this.targetX = trg_vec.x;
        this.targetY = trg_vec.y;
        this.targetZ = trg_vec.z;
        return true;
    }

    @Override
    public boolean isActive() {
        return !this.entityHandle.getNavigator().isDone();
    }

    @Override
    public void onActivate() {
        this.entityHandle.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }
}
