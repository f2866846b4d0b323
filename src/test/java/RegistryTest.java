import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistryTest {

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    @Test
    void stoneDropsCobblestoneThroughTheFirstSpellingOfTheDropHook() {
        // Stone's drop is cobblestone's item, whatever the random source and fortune value 0.
        assertSame(BlockType2.fromBlock(Blocks.COBBLESTONE),
                Blocks.stone.getItemDropped(Blocks.stone.getDefaultState(), new java.util.Random(), 0));
    }

    @Test
    void aBlockItemPlacesItsBlockAgainstTheFaceItIsUsedOn() {
        World2 world = new World2(1L, false);
        BlockPos2 ground = new BlockPos2(20, 64, -5);
        assertTrue(world.setBlockState(ground, Blocks.stone.getDefaultState(), 3));
        ItemStack stack = new ItemStack(Blocks.dirt, 2);
        Player2 player = new Player2(world) {};
        // Using dirt on the UP face of the stone puts dirt one block above it and spends one of
        // the two items.
        assertTrue(stack.getItem().onItemUse(stack, player, world, ground, Direction3.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.dirt, world.getBlockState(ground.up()).getStorage());
        // x 20 and z -5 lie in chunk (1, -1): 20 >> 4 is 1 and -5 >> 4 is -1.
        assertSame(Blocks.stone, world.getChunk(1, -1).getBlockState(ground));
        assertEquals(1, stack.stackSize);
        player.setLocationAndAngles(20.5, 66, -4.5, 0.0F, 0.0F);
        world.spawnEntity(player);
        // The player now stands where the next block would go, so placing is refused.
        assertFalse(stack.getItem().onItemUse(stack, player, world, ground.up(), Direction3.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(world.isAirBlock(ground.up(2)));
        assertTrue(world.isAirBlock(new BlockPos2(20, 300, -5)));
        // y -1 is below the world, so the set is refused.
        assertFalse(world.setBlockState(new BlockPos2(0, -1, 0), Blocks.stone.getDefaultState(), 3));
    }

    @Test
    void unknownNamesAndIdsFindNothing() {
        assertNull(BlockState2.getBlockFromName("no_such_block"));
        assertNull(BlockType2.getItemById(32000));
        assertNull(Biome.getBiome(255));
        assertSame(Biome.DEFAULT, Biome.getOrDefault(-1, Biome.DEFAULT));
        // Registering a second block under id 1 and the name "stone" throws.
        assertThrows(IllegalStateException.class, () -> BlockState2.register(1, "stone", new BlockState2(ShapeOption.STANDARD)));
    }
}
