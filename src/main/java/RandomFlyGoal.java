/*
 * Gives a flying entity a level-1 wandering goal. When the flags are null, it asks to start
 * whenever the move helper is not updating, or whenever the current destination is closer than 1
 * block or farther than 60. On start, it picks a random point within 16 blocks on each axis and
 * hands it to the move helper.
 */
import java.util.Random;

public class RandomFlyGoal extends Switchable {

    private final FlyingEntity2 owner;

    public RandomFlyGoal(FlyingEntity2 owner) {
        this.owner = owner;
        setLevel(1);
    }

    @Override
    public boolean checkActive() {
        String[] strings = World2.getFlags();

        AiGoal goal = owner.getMoveHelper();
        // With no active destination the goal always asks to run, so an idle entity promptly gets
        // somewhere to fly.
        if (strings == null && !goal.isUpdating()) {
            return true;
        }
        double dx1 = goal.getTargetX() - owner.posX;
        double d5 = goal.getTargetY() - owner.posY;
        double d6 = goal.getTargetZ() - owner.posZ;
        double d7 = dx1 * dx1 + d5 * d5 + d6 * d6;

        if (strings != null) {
            return d7 != 1.0D;
        }
        // Pick a new destination when the current one is reached or too far away
        return d7 < 1.0D || d7 > 3600.0D;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onActivate() {
        Random random = owner.getRandom();
        // nextFloat in [0,1) maps to [-1,1) and is then scaled by 16, so for example 0.75 gives an
        // offset of +8.
        double d0 = owner.posX + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
        double d1 = owner.posY + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
        double d2 = owner.posZ + (double) ((random.nextFloat() * 2.0F - 1.0F) * 16.0F);
        owner.getMoveHelper().setMoveTo(d0, d1, d2, 1.0D);
    }
}
