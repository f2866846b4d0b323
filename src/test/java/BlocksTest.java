import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlocksTest {

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    private static World2 world() {
        World2 world = new World2(1L, false);
        for (int x = -3; x <= 3; ++x) {
            for (int z = -3; z <= 3; ++z) {
                world.getChunk(x, z);
            }
        }
        return world;
    }

    private static void ticks(World2 world, int n) {
        for (int i = 0; i < n; ++i) {
            world.tick();
        }
    }

    @Test
    void cropGrowsOnFarmlandAndIsRefusedWithoutIt() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 2, 0);
        world.setBlockState(pos.down(), Blocks.stone.getDefaultState());
        assertFalse(world.canPlaceBlock(Blocks.CROPS, pos, false, Direction3.UP, null, null));
        world.setBlockState(pos.down(), Blocks.farmland.getDefaultState());
        assertTrue(world.canPlaceBlock(Blocks.CROPS, pos, false, Direction3.UP, null, null));
        world.setBlockState(pos, Blocks.CROPS.getDefaultState());
        Random random = new Random(3L);
        for (int i = 0; i < 400; ++i) {
            DataContainer state = world.getBlockState(pos);
            state.getStorage().randomTick(world, pos, state, random);
        }
        assertEquals(7, world.getBlockState(pos).get(BaseBehavior.AGE));
    }

    @Test
    void sandFallsAndLands() {
        World2 world = world();
        world.setBlockState(new BlockPos2(1, 3, 1), Blocks.stone.getDefaultState());
        BlockPos2 top = new BlockPos2(1, 12, 1);
        world.setBlockState(top, Blocks.sand.getDefaultState());
        ticks(world, 3);
        assertEquals(1, world.loadedEntityList.size());
        ticks(world, 40);
        assertSame(Blocks.air, world.getBlockState(top).getStorage());
        assertSame(Blocks.sand, world.getBlockState(new BlockPos2(1, 4, 1)).getStorage());
        assertTrue(world.loadedEntityList.isEmpty());
    }

    @Test
    void portalFrameIsMeasuredAndFilled() {
        World2 world = world();
        // An obsidian-like frame 2 wide and 3 high inside, along X, from x 0 to 3 and y 1 to 5.
        for (int x = 0; x <= 3; ++x) {
            for (int y = 1; y <= 5; ++y) {
                if (x == 0 || x == 3 || y == 1 || y == 5) {
                    world.setBlockState(new BlockPos2(x, y, 0), Blocks.FRAME.getDefaultState());
                }
            }
        }
        LineScanner along = new LineScanner(world, new BlockPos2(1, 2, 0), Axis.X);
        assertTrue(along.hasLongRun());
        assertEquals(2, along.getLineLength());
        assertEquals(3, along.getRunLength());
        assertFalse(new LineScanner(world, new BlockPos2(1, 2, 0), Axis.Z).hasLongRun());
        along.paintCells();
        DataContainer filled = world.getBlockState(new BlockPos2(2, 4, 0));
        assertSame(Blocks.PAINT, filled.getStorage());
        assertEquals(Axis.X, filled.get(AxisBlock.AXIS));
    }

    private static int level(World2 world, int x, int y, int z) {
        DataContainer state = world.getBlockState(new BlockPos2(x, y, z));
        return state.getStorage() instanceof BaseBlock ? (Integer) state.get(BaseBlock.LEVEL) : -1;
    }

    @Test
    void lavaMeetingWaterSets() {
        World2 world = world();
        world.provider = WorldProvider.createProvider(0);
        world.setBlockState(new BlockPos2(0, 3, 0), Blocks.WATER.getDefaultState());
        world.setBlockState(new BlockPos2(1, 3, 0), Blocks.LAVA.getDefaultState());
        assertSame(Blocks.FRAME, world.getBlockState(new BlockPos2(1, 3, 0)).getStorage());
        world.setBlockState(new BlockPos2(-1, 3, 0), Blocks.FLOWING_LAVA.getDefaultState().with(BaseBlock.LEVEL, 2));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new BlockPos2(-1, 3, 0)).getStorage());
    }
}
