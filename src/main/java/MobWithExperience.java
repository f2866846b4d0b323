/**
 * An entity with fixed gravity 0.07, friction 0.7 and minimum pitch -20. On death outside the
 * client, it fires world event 2002 at its position, spawns experience orbs and removes itself.
 */
public class MobWithExperience extends Entity4 {

    public MobWithExperience(World2 world) {
        super(world);
    }

    public MobWithExperience(World2 world, Entity2 owner) {
        super(world, owner);
    }

    public MobWithExperience(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public float getGravity() {
        return 0.07F;
    }

    @Override
    public float getFriction() {
        return 0.7F;
    }

    @Override
    public float getMinimumPitch() {
        return -20;
    }

    @Override
    public void onDeath(HitResult source) {
        if (!world.isClient) {
            world.worldEvent(2002, new BlockPos2(this), 0);

            // The total is 3 plus two draws of 0 to 4, so 3 to 11. The loop subtracts each orb's
            // getOrbSize value until nothing is left.
            int i = 3 + world.random.nextInt(5) + world.random.nextInt(5);
            while (i > 0) {
                int orbSize = ExperienceOrb.getOrbSize(i);
                i -= orbSize;
                world.spawnEntity(new ExperienceOrb(world, posX, posY, posZ, orbSize));
            }

            remove();
        }
    }
}
