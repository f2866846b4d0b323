/**
 * A boat: a flat entity, 1.5 wide and 0.6 high, placed at a point (the dispenser's `PlacementEmitter` puts one on the
 * water in front of it). It floats, rows and breaks in no code of the build yet; only {@link BlockFilter} names it.
 */
public class BoatEntity extends Entity3 {

    public BoatEntity(World2 world, double x, double y, double z) {
        super(world);
        this.setSize(1.5F, 0.6F);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }
}
