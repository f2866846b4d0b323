/**
 * Makes entities bounce unless they are sneaking; sneaking entities get the superclass behaviour
 * for landing and collisions. A non-sneaking entity that lands calls fall with a second argument
 * of 0, downward vertical motion is mirrored upward on collision, and walking with little vertical
 * speed slows horizontal motion.
 */
public class BouncyBlock extends PersistentGoal {

    public BouncyBlock() {

        super(ShapeOption.PLAIN, false, ConfigSource.DEFAULT);

        setCreativeTab(CreativeTabs.BLOCKS);
        slipperiness = 0.8F;

    }

    @Override
    public ActionType getActionType() {

        return ActionType.SLIPPERY;

    }

    @Override
    public void onFallenUpon(World2 world, BlockPos2 pos, Entity3 entity, float fallDistance) {

        if(entity.isSneaking()) {

            super.onFallenUpon(world, pos, entity, fallDistance);

        } else {

            entity.fall(fallDistance, 0f);

        }

    }

    @Override
    public void onEntityCollided(World2 world, Entity3 entity) {

        if(entity.isSneaking()) {

            super.onEntityCollided(world, entity);

        } else if(entity.motionY < 0D) {

            // Flips the sign, so motionY of -0.5 becomes 0.5; upward motion is left untouched.
            entity.motionY = -entity.motionY;

        }

    }

    @Override
    public void onEntityWalk(World2 world, BlockPos2 pos, Entity3 entity) {

        if(Math.abs(entity.motionY) < 0.1D && !entity.isSneaking()) {

            // Factor grows with vertical speed: motionY 0 gives 0.4, and motionY 0.05 gives 0.41,
            // keeping 41% of horizontal speed.
            double slowdown = 0.4D + Math.abs(entity.motionY) * 0.2D;
            entity.motionX *= slowdown;
            entity.motionZ *= slowdown;

        }

        super.onEntityWalk(world, pos, entity);

    }

}
