/**
 * A boat: a flat entity, 1.5 wide and 0.6 high, placed at a point (the dispenser's `PlacementEmitter` puts one on the
 * water in front of it, the boat item {@link PlacementItem} on the block looked at). It floats, rows and breaks in no
 * code of the build yet; a look ray stops at it.
 */
public class BoatEntity extends Entity3 {

    public BoatEntity(World2 world, double x, double y, double z) {
        super(world);
        this.setSize(1.5F, 0.6F);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    @Override
    public boolean canBeCollidedWith() {
        // A dead boat stops being collidable, so a look ray then passes through it.
        return !this.isDead;
    }
}
