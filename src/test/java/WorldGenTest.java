import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** World generation: the default terrain, its biome layers and caves. */
class WorldGenTest {

    @TempDir
    File saves;

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    private TickingTask open(String name, long seed) {
        return TickingTask.open(new SaveHandler(this.saves, name),
                new ModeSettings(seed, ModeType.SURVIVAL, true, false, DimensionType.CLEAR));
    }

    /**
     * x = i & 15, z = i >> 4 & 15, y = i >> 8, covering y 0 to 127. For example, i = 300 gives x
     * 12, z 2, y 1.
     */
    private static int[] ids(BlockState chunk) {
        int[] ids = new int[16 * 16 * 128];
        for (int i = 0; i < ids.length; ++i) {
            ids[i] = BlockState2.getIdFromBlock(chunk.getBlockState(new BlockPos2(i & 15, i >> 8, i >> 4 & 15)));
        }
        return ids;
    }

    @Test
    void theSameSeedGivesTheSameChunkAndAnotherSeedAnother() {
        TickingTask world = this.open("a", 5L);
        int[] first = ids(world.getChunk(3, -2));
        // This world sits in another folder with the same seed, so a match comes from generation,
        // not from saved files.
        assertArrayEquals(first, ids(this.open("b", 5L).getChunk(3, -2)));
        assertFalse(Arrays.equals(first, ids(this.open("c", 6L).getChunk(3, -2))));
        // Chunk 3, -2 spans x 48 to 63 and z -32 to -17; this is its corner at y 0.
        assertSame(Blocks.BEDROCK, world.getBlockState(new BlockPos2(48, 0, -32)).getStorage());
        assertSame(Biome.getBiome(world.getBiome(new BlockPos2(50, 0, -30)).id), world.getBiome(new BlockPos2(50, 0, -30)));
    }

    @Test
    void aNewWorldWhoseOriginIsSeaSpawnsOnDryLandNearby() {
        long seed = 1L;
        // Tries seeds from 1 upward until layer 1's biome at 0, 0 has minHeight at or below -1.0;
        // the loop has no upper bound.
        while (Biome.getBiome(CloudRenderer.createLayers(seed, DimensionType.CLEAR, "")[1].getInts(0, 0, 1, 1)[0]).minHeight > -1.0F) {
            ++seed;
        }
        TickingTask world = this.open("sea", seed);
        BlockPos2 spawn = world.getSpawnPoint();
        assertFalse(world.getBlockState(spawn.down()).getStorage().getMaterial().isLiquid());
        // Spawn stands on solid ground, while the top of the origin column is liquid.
        assertTrue(world.getBlockState(world.getTopY(new BlockPos2(0, 0, 0)).down()).getStorage().getMaterial().isLiquid());
    }

    @Test
    void biomeLayersGiveTheSameExistingBiomesForASeed() {
        int[] first = CloudRenderer.createLayers(42L, DimensionType.CLEAR, "")[1].getInts(-64, 32, 96, 96);
        // The same 96 by 96 area from -64, 32, read from freshly built layers, must match.
        assertArrayEquals(first, CloudRenderer.createLayers(42L, DimensionType.CLEAR, "")[1].getInts(-64, 32, 96, 96));
        int[] wide = CloudRenderer.createLayers(7L, DimensionType.CLEAR, "")[0].getInts(-200, -200, 400, 400);
        assertTrue(Arrays.stream(wide).allMatch(id -> Biome.getBiome(id) != null));
        // Layer 0 over 400 by 400 must give only known ids and more than eight distinct ones.
        assertTrue(Arrays.stream(wide).distinct().count() > 8);
    }

    @Test
    void aCarverLeavesAirBelowTheSurface() {
        World2 world = this.open("d", 1L);
        int carved = 0;
        // Tries chunk x 0 to 11 and stops at the first one that gets carved.
        for (int x = 0; x < 12 && carved == 0; ++x) {
            ChunkAccess chunk = new ChunkAccess();
            for (int i = 0; i < 16 * 16 * 60; ++i) {
                chunk.setBlock(i & 15, i >> 8, i >> 4 & 15, Blocks.STONE.getDefaultState());
            }
            new TunnelCarver().populateRegion(null, world, x, 0, chunk);
            // Stone fills y 0 to 59, but only y 0 to 58 are counted, so any air found lies under
            // the stone's top layer.
            for (int i = 0; i < 16 * 16 * 59; ++i) {
                carved += chunk.getContainer(i & 15, i >> 8, i >> 4 & 15).getStorage() == Blocks.air ? 1 : 0;
            }
        }
        assertTrue(carved > 0);
    }

    @Test
    void aBushGrowsOnGrassAndNotOnStone() {
        World2 world = this.open("e", 1L);
        BlockPos2 ground = world.getTopY(new BlockPos2(40, 0, 40)).down();
        world.setBlockState(ground, Blocks.grass.getDefaultState());
        for (int y = 1; y < 6; ++y) {
            for (int i = 0; i < 25; ++i) {
                world.setBlockState(ground.offset(i % 5 - 2, y, i / 5 - 2), Blocks.air.getDefaultState());
            }
        }
        AbstractSpawnRule bush = new SpreadGenerator(Blocks.LOG.getDefaultState(), Blocks.leaves.getDefaultState());
        // Placed from three above the ground; the log must still land right on the grass.
        assertTrue(bush.tryPlace(world, new Random(3L), ground.up(3)));
        assertSame(Blocks.LOG, world.getBlockState(ground.up()).getStorage());
        assertSame(Blocks.leaves, world.getBlockState(ground.offset(1, 1, 1)).getStorage());
        world.setBlockState(ground, Blocks.STONE.getDefaultState());
        world.setBlockState(ground.up(), Blocks.air.getDefaultState());
        // On stone the bush places nothing.
        bush.tryPlace(world, new Random(3L), ground.up());
        assertSame(Blocks.air, world.getBlockState(ground.up()).getStorage());
    }

    @Test
    void aTreeGrowsOnGrassAndRefusesASpotWithoutRoom() {
        World2 world = this.open("f", 1L);
        BlockPos2 ground = world.getTopY(new BlockPos2(40, 0, 40)).down();
        for (int i = 0; i < 36 * 36; ++i) {
            // The area is x and z -2 to 3, 36 layers high, with layer 0 grass. i = 158 gives y 158
            // / 36 = 4, x 158 % 6 - 2 = 0 and z 158 / 6 % 6 - 2 = 0: the one stone, which is
            // cleared later.
            world.setBlockState(ground.offset(i % 6 - 2, i / 36, i / 6 % 6 - 2),
                    (i < 36 ? Blocks.grass : i == 36 * 4 + 14 ? Blocks.STONE : Blocks.air).getDefaultState());
        }
        AbstractSpawnRule tree = new CanopyFeature(false, 10, 20, Blocks.LOG.getDefaultState(), Blocks.leaves.getDefaultState());
        // The stone four above the ground blocks the trunk, so the tree is refused and the grass
        // stays.
        assertFalse(tree.tryPlace(world, new Random(3L), ground.up()));
        assertSame(Blocks.grass, world.getBlockState(ground).getStorage());
        world.setBlockState(ground.offset(0, 4, 0), Blocks.air.getDefaultState());
        assertTrue(tree.tryPlace(world, new Random(3L), ground.up()));
        // A placed tree turns the grass under it to dirt.
        assertSame(Blocks.DIRT, world.getBlockState(ground).getStorage());
        assertSame(Blocks.LOG, world.getBlockState(ground.up(9)).getStorage());
    }

    @Test
    void cavesUnderSandLeaveSandstoneOverTheHole() {
        World2 world = this.open("g", 1L);
        int sandstone = 0;
        for (int x = 0; x < 12 && sandstone == 0; ++x) {
            ChunkAccess chunk = new ChunkAccess();
            for (int i = 0; i < 16 * 16 * 128; ++i) {
                chunk.setBlock(i & 15, i >> 8, i >> 4 & 15, Blocks.SAND.getDefaultState());
            }
            new CaveCarver().populateRegion(null, world, x, 0, chunk);
            for (int i = 0; i < 16 * 16 * 128; ++i) {
                sandstone += chunk.getContainer(i & 15, i >> 8, i >> 4 & 15).getStorage() == Blocks.SANDSTONE ? 1 : 0;
            }
        }
        assertTrue(sandstone > 0);
    }

    @Test
    void aSpruceGrowsOnGrassAndTurnsTheGroundRoundItToPodzol() {
        World2 world = this.open("h", 1L);
        BlockPos2 ground = world.getTopY(new BlockPos2(40, 0, 40)).down();
        // x and z run -3 to 4, with grass at the ground and 39 layers of air above.
        for (int i = 0; i < 8 * 8 * 40; ++i) {
            world.setBlockState(ground.offset(i % 8 - 3, i / 64, i / 8 % 8 - 3),
                    (i < 64 ? Blocks.grass : Blocks.air).getDefaultState());
        }
        AbstractFeature tree = new ConicalTreeGenerator(false, false);
        assertTrue(tree.tryPlace(world, new Random(3L), ground.up()));
        assertSame(WoodBlock.WoodType.SPRUCE, world.getBlockState(ground.up()).get(VariantLogBlock.VARIANT));
        tree.postProcess(world, new Random(3L), ground.up());
        // The diagonal neighbour of the trunk at ground level turns to podzol only through
        // postProcess.
        assertSame(DirtBlock.DirtType.PODZOL, world.getBlockState(ground.offset(-1, 0, -1)).get(DirtBlock.VARIANT));
    }

    @Test
    void theForestsTallPlantsStandInTwoHalvesOnGrass() {
        World2 world = this.open("t", 1L);
        BlockPos2 ground = world.getTopY(new BlockPos2(40, 0, 40)).down();
        for (int i = 0; i < 16 * 16 * 6; ++i) {
            // x and z run -8 to 7: stone one below the ground, grass at the ground, four layers of
            // air above.
            world.setBlockState(ground.offset(i % 16 - 8, i / 256 - 1, i / 16 % 16 - 8),
                    (i < 256 ? Blocks.STONE : i < 512 ? Blocks.grass : Blocks.air).getDefaultState());
        }
        TallPlantFeature plants = new TallPlantFeature();
        plants.setMaterialType(TallPlantFeature.MaterialType.FOREST);
        plants.tryPlace(world, new Random(3L), ground.up());
        int placed = 0;
        for (int i = 0; i < 256; ++i) {
            BlockPos2 at = ground.offset(i % 16 - 8, 1, i / 16 - 8);
            if (world.getBlockState(at).getStorage() == Blocks.ore) {
                ++placed;
                // Each plant is two blocks: the lower part at ground + 1 and its upper half above
                // it.
                assertSame(DoorBlock.Half.UPPER, world.getBlockState(at.up()).get(TallPlantBlock.HALF));
                assertSame(Material$MaterialType.GRASS, world.getBlockState(at.up()).get(TallPlantBlock.VARIANT));
            }
            // No lower part stands at ground + 3, so plants never stack.
            assertNotSame(Blocks.ore, world.getBlockState(at.up(2)).getStorage());
        }
        assertTrue(placed > 0);
    }

    @Test
    void theSwampFloodsItsSurfaceAtTheSeaLevelInPatches() {
        ChunkAccess chunk = new ChunkAccess();
        // Stone fills y 0 to 62, so y 62 is the surface and 63 the first air.
        for (int i = 0; i < 16 * 16 * 63; ++i) {
            chunk.setBlock(i & 15, i >> 8, i >> 4 & 15, Blocks.STONE.getDefaultState());
        }
        for (int i = 0; i < 256; ++i) {
            // Columns x 64 to 79 and z 32 to 47, each with its own Random seeded by its index.
            Biome.swampland.generateTile(null, new Random(i), chunk, 64 + (i & 15), 32 + (i >> 4), 0.0);
        }
        int water = 0, lily = 0, grass = 0;
        for (int i = 0; i < 256; ++i) {
            BlockState2 top = chunk.getContainer(i & 15, 62, i >> 4).getStorage();
            water += top == Blocks.WATER ? 1 : 0;
            grass += top == Blocks.grass ? 1 : 0;
            lily += chunk.getContainer(i & 15, 63, i >> 4).getStorage() == Blocks.LILY_PAD ? 1 : 0;
        }
        // Lily pads must not outnumber the water; the message gives the three counts.
        assertTrue(water > 0 && grass > 0 && lily > 0 && lily <= water, water + " " + grass + " " + lily);
    }

    @Test
    void vinesHangOnTheSideOfAWall() {
        World2 world = this.open("i", 1L);
        // High up at y 120 with stone only to the north, so only the north side can hold the vine.
        BlockPos2 pos = new BlockPos2(40, 120, 40);
        world.setBlockState(pos.north(), Blocks.STONE.getDefaultState());
        new OrientedPlacer().tryPlace(world, new Random(1L), pos);
        DataContainer vine = world.getBlockState(pos);
        assertSame(Blocks.VINE, vine.getStorage());
        assertEquals(true, vine.get(VineBlock.NORTH));
        assertEquals(false, vine.get(VineBlock.SOUTH));
        assertSame(Blocks.air, world.getBlockState(pos.up()).getStorage());
    }

    @Test
    void theMushroomIslandGrowsAHugeMushroomOnMycelium() {
        World2 world = this.open("j", 1L);
        // A 32 by 32 mycelium layer at y 90 with 19 layers of air above: i % 32 is x, i / 32 % 32
        // is z, and i / 1024 is the height.
        for (int i = 0; i < 32 * 32 * 20; ++i) {
            world.setBlockState(new BlockPos2(i % 32, 90 + i / 1024, i / 32 % 32),
                    (i < 1024 ? Blocks.mycelium : Blocks.air).getDefaultState());
        }
        Biome.mushroomIsland.populate(world, new Random(2L), new BlockPos2(0, 0, 0));
        int caps = 0;
        for (int i = 0; i < 32 * 32 * 20; ++i) {
            caps += world.getBlockState(new BlockPos2(i % 32, 90 + i / 1024, i / 32 % 32)).getStorage() == Blocks.redMushroom ? 1 : 0;
        }
        assertTrue(caps > 0);
        assertSame(MooshroomEntity.class, Biome.mushroomIsland.getSpawnList(false).get(0).entityClass);
    }

    @Test
    void theBonusChestStandsOnTheGroundWithItsLoot() {
        World2 world = this.open("k", 1L);
        BlockPos2 ground = new BlockPos2(40, 100, 40);
        // A 9 by 9 area around x 40, z 40: grass at y 100 and seven layers of air above.
        for (int i = 0; i < 9 * 9 * 8; ++i) {
            world.setBlockState(ground.offset(i % 9 - 4, i / 81, i / 9 % 9 - 4), (i < 81 ? Blocks.grass : Blocks.air).getDefaultState());
        }
        java.util.List loot = java.util.List.of(new WeightedChestItem(new ItemStack(Blocks.LOG), 1, 3, 10));
        assertTrue(new ChestLootFeature(loot, 2).tryPlace(world, new Random(4L), ground.up(6)));
        int chests = 0;
        // Scans the three layers above the grass; exactly one chest must stand there.
        for (int i = 0; i < 9 * 9 * 3; ++i) {
            BlockPos2 pos = ground.offset(i % 9 - 4, 1 + i / 81, i / 9 % 9 - 4);
            if (world.getBlockState(pos).getStorage() == Blocks.chest) {
                ++chests;
                TileEntityChest chest = (TileEntityChest) (Object) world.getTileEntity(pos);
                assertTrue(java.util.stream.IntStream.range(0, 27).anyMatch(s -> chest.getStack(s) != null));
                assertSame(Blocks.stone, world.getBlockState(pos.north()).getStorage());
            }
        }
        assertEquals(1, chests);
    }
}
