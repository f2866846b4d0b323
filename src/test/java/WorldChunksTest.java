/*
 * Exercises a world opened over a temporary save folder. One test writes blocks, closes the world
 * and reopens it to check the region file, seed, spawn and stored states. One checks block light
 * and sky light spreading and being taken away. One checks that a scheduled block update fires
 * after its delay, and only once. Each test opens its own world through the shared helper.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldChunksTest {

    /**
     * JUnit gives each test a fresh empty directory, so every world starts with no saved data.
     */
    @TempDir
    File saves;

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    private TickingTask open() {
        // Opening again over the same folder and world name reads back what an earlier world
        // saved, which is how the seed 42 can be checked after a reload.
        return TickingTask.open(new SaveHandler(this.saves, "world"),
                new ModeSettings(42L, ModeType.SURVIVAL, true, false, DimensionType.RAIN));
    }

    @Test
    void blocksAreSavedToRegionFilesAndReadBack() {
        TickingTask world = this.open();
        BlockPos2 pos = new BlockPos2(-37, 70, 21);
        world.setBlockState(pos, Blocks.stone.getDefaultState());
        world.setBlockState(pos.east(), Blocks.TYPED_CHEST.getDefaultState());
        world.close();
        // The expected name places x = -37 in region -1 and z = 21 in region 0.
        assertTrue(new File(this.saves, "world/region/r.-1.0.mca").isFile());
        // A cell that was never written, here at 40, 40, comes back as null rather than being
        // generated.
        assertNull(new RegionChunkLoader(new File(this.saves, "world")).cellAt(world, 40, 40));

        TickingTask loaded = this.open();
        assertEquals(42L, loaded.getSeed());
        assertEquals(new BlockPos2(0, 4, 0), loaded.getSpawnPoint());
        // The stone is compared by block only, while the chest is compared as the exact default
        // state.
        assertSame(Blocks.stone, loaded.getBlockState(pos).getStorage());
        assertSame(Blocks.TYPED_CHEST.getDefaultState(), loaded.getBlockState(pos.east()));
        // Blocks not set by the test come from generation, with grass at y 3 below the spawn at y
        // 4.
        assertSame(Blocks.grass, loaded.getBlockState(new BlockPos2(-37, 3, 21)).getStorage());
        // The top is one above the stone at y 70.
        assertEquals(71, loaded.getTopY(pos).getY());
    }

    @Test
    void lightSpreadsFromSourcesAndSkyLightIsLostUnderACover() {
        TickingTask world = this.open();
        BlockPos2 lamp = new BlockPos2(8, 10, 8);
        world.setBlockState(lamp, Blocks.glowstone.getDefaultState());
        assertEquals(15, world.getLightFor(ChunkData.BLOCK, lamp));
        // Three blocks away the light is 15 - 3 = 12, one level lost per block.
        assertEquals(12, world.getLightFor(ChunkData.BLOCK, lamp.offset(0, 0, 3)));
        world.setBlockToAir(lamp);
        assertEquals(0, world.getLightFor(ChunkData.BLOCK, lamp.offset(0, 0, 3)));

        BlockPos2 under = new BlockPos2(-3, 19, 3);
        assertEquals(15, world.getLightFor(ChunkData.SKY, under));
        world.setBlockState(under.up(), Blocks.stone.getDefaultState());
        assertFalse(world.canSeeSky(under));
        // Under the cover the sky light drops by one, and it stays 14 ten blocks lower.
        assertEquals(14, world.getLightFor(ChunkData.SKY, under));
        assertEquals(14, world.getLightFor(ChunkData.SKY, under.down(10)));
        // The sky part is shifted by 20 and the block part by 4; no block light reaches here, so
        // the block field equals the passed 7.
        assertEquals(14 << 20 | 7 << 4, world.getLightLevel(under, 7));
        world.setBlockToAir(under.up());
        assertEquals(15, world.getLightFor(ChunkData.SKY, under.down(10)));

        // A storage built with false keeps block light but has no sky array.
        BlockStorage noSky = new BlockStorage(0, false);
        noSky.setBlockLight(1, 2, 3, 9);
        assertEquals(9, noSky.getBlockLight(1, 2, 3));
        assertNull(noSky.getSkyLightData());
    }

    @Test
    void scheduledUpdateRunsAfterItsDelay() {
        // A one-element array lets the anonymous block change the counter.
        int[] ticks = new int[1];
        BlockState2 ticker = new BlockState2(ShapeOption.STANDARD) {
            @Override
            public void tick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
                ++ticks[0];
            }
        };
        BlockState2.register(4000, "scheduled_ticker", ticker);
        TickingTask world = this.open();
        BlockPos2 pos = new BlockPos2(1, 5, 1);
        world.setBlockState(pos, ticker.getDefaultState());
        world.scheduleUpdate(pos, ticker, 3);
        world.tick();
        // The second request uses a mutable position with equal coordinates. It adds no second
        // run: the counter reaches 1 on the third tick and stays there.
        world.scheduleUpdate(new MutableBlockPos().set(1, 5, 1), ticker, 1);
        assertTrue(world.isUpdateScheduled(pos, ticker));
        world.tick();
        assertEquals(0, ticks[0]);
        world.tick();
        assertEquals(1, ticks[0]);
        assertFalse(world.isUpdateScheduled(pos, ticker));
        world.tick();
        assertEquals(1, ticks[0]);
    }
}
