/**
 * Avoids any Entity2 at speed 1.4, keeping a minimum squared distance of four plus the entity's
 * width.
 */
public class BruteAvoidGoal extends AvoidEntityGoal {
    public BruteAvoidGoal(Brute brute) {
        super(brute, Entity2.class, 1.4d, true);
    }

    @Override
    public double getMinDistanceSq(Entity2 entity) {
        return 4f + entity.width;
    }
}
