/*
 * Drops the contents of an inventory into a world as item entities, placed either at a block
 * position or at an entity's coordinates. Each non-null slot is split into randomly sized entities
 * that share one random offset and get small random velocities, and the slot's stack is emptied
 * along the way.
 */
import java.util.Random;

public class ParticleSpawner
{
    private static final Random random = new Random();

    public static void spawnInBox(World2 world, BlockPos2 pos, Inventory inventory)
    {
        spawnGroups(world, (double)pos.getX(), (double)pos.getY(), (double)pos.getZ(), inventory);
    }

    public static void spawnAtPoint(World2 world, Entity3 entity, Inventory inventory)
    {
        spawnGroups(world, entity.posX, entity.posY, entity.posZ, inventory);
    }

    private static void spawnGroups(World2 world, double x, double y, double z, Inventory inventory)
    {
        for(int i = 0; i < inventory.getSize(); ++i)
        {
            ItemStack stack = inventory.getStack(i);

            if (stack != null)
            {
                spawnGroup(world, x, y, z, stack);
            }
        }

    }

    // Splits the stack into randomly sized pieces and drops each one into the world
    private static void spawnGroup(World2 world, double x, double y, double z, ItemStack stack)
    {
        // Each offset falls in [0.1, 0.9), which keeps the pieces between 0.1 and 0.9 from the
        // given coordinates on every axis.
        float offsetX = random.nextFloat() * 0.8F + 0.1F;
        float offsetY = random.nextFloat() * 0.8F + 0.1F;
        float offsetZ = random.nextFloat() * 0.8F + 0.1F;

        while (stack.stackSize > 0)
        {
            // Piece sizes run from 10 to 30, and the last piece is capped at what remains; a stack
            // of 25 might drop as 17 and then 8. A stack whose size is already zero or less drops
            // nothing.
            int amount = random.nextInt(21) + 10;

            if (amount > stack.stackSize)
            {
                amount = stack.stackSize;
            }

            stack.stackSize -= amount;
            Particle3 drop = new Particle3(world, x + (double)offsetX, y + (double)offsetY, z + (double)offsetZ, new ItemStack(stack.getItem(), amount, stack.getMetadata()));

            if (stack.hasTag())
            {
                drop.getStack().setTag((Collidable)stack.getTag().copy());
            }

            drop.motionX = random.nextGaussian() * 0.05000000074505806D;
            // Upward lift of about 0.2, plus Gaussian jitter with a spread of 0.05 on each axis.
            drop.motionY = random.nextGaussian() * 0.05000000074505806D + 0.20000000298023224D;
            drop.motionZ = random.nextGaussian() * 0.05000000074505806D;
            world.addEntity(drop);
        }

    }
}
