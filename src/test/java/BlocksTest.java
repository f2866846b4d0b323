/*
 * Runs block behaviour against live worlds: plants and where they may be placed, digging speed,
 * falling sand, a frame measured and filled by a line scan, water and lava flow, redstone power,
 * drops, rails, signs, ice, and a furnace kept across a save and reopen. Bootstrap.initialize runs
 * once before every case, since Blocks2 and the registry lookups need filled registries. Each case
 * builds its own World2 with world() and places blocks with setBlockState. Time moves either
 * through ticks, which calls World2.tick in a loop, or through a direct randomTick or tick call
 * with a seeded Random so the outcome repeats.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlocksTest {

    /**
     * A static BeforeAll method runs once for the whole class, before the first case reads Blocks2
     * or any registry.
     */
    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    /**
     * Seed 1 and the false flag are the same for every case; all 49 chunk coordinates from -3 to 3
     * on both axes are fetched before any block is placed.
     */
    private static World2 world() {
        World2 world = new World2(1L, false);
        for (int x = -3; x <= 3; ++x) {
            for (int z = -3; z <= 3; ++z) {
                world.getChunk(x, z);
            }
        }
        return world;
    }

    /**
     * The timing assertions rest on these counts: ticks(world, 3) followed by ticks(world, 1)
     * checks the state after the third tick and again after the fourth.
     */
    private static void ticks(World2 world, int n) {
        for (int i = 0; i < n; ++i) {
            world.tick();
        }
    }

    /**
     * Only the block below changes between the two placement checks: stone refuses the crop and
     * farmland accepts it. Then 400 random ticks with a Random seeded 3 must bring AGE to 7.
     */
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
        // The state is read again on every pass because randomTick writes a new one, so each call
        // starts from the age the last one left.
        for (int i = 0; i < 400; ++i) {
            DataContainer state = world.getBlockState(pos);
            state.getStorage().randomTick(world, pos, state, random);
        }
        assertEquals(7, world.getBlockState(pos).get(BaseBehavior.AGE));
    }

    /**
     * Speeds are compared, not fixed: dirt must be under 1.0, stone under half of dirt, and
     * bedrock exactly 0.0.
     */
    @Test
    void stoneDigsSlowerThanDirtAndBedrockNotAtAll() {
        World2 world = world();
        BlockPos2 stone = new BlockPos2(0, 5, 0);
        BlockPos2 dirt = stone.east();
        BlockPos2 bedrock = dirt.east();
        world.setBlockState(stone, Blocks.stone.getDefaultState());
        world.setBlockState(dirt, Blocks.dirt.getDefaultState());
        world.setBlockState(bedrock, Blocks.BEDROCK.getDefaultState());
        assertTrue(BaseTracker.getBreakSpeed(world, dirt) < 1.0F);
        assertTrue(BaseTracker.getBreakSpeed(world, stone) < BaseTracker.getBreakSpeed(world, dirt) / 2.0F);
        assertEquals(0.0F, BaseTracker.getBreakSpeed(world, bedrock));
    }

    /**
     * Closing the world sends the furnace through the save in the temporary folder, and reopening
     * the same folder must bring it back. The client then uses it at (0.5, 6.0, 0.5), the centre
     * of the top face of the block at (0, 5, 0), which must open a FurnaceScreen.
     */
    @Test
    void aFurnaceFromBeforeAReopenOpensWhenUsed(@TempDir File saves) {
        ModeSettings settings = new ModeSettings(1L, ModeType.SURVIVAL, true, false, DimensionType.RAIN);
        TickingTask world = TickingTask.open(new SaveHandler(saves, "world"), settings);
        BlockPos2 pos = new BlockPos2(0, 5, 0);
        world.setBlockState(pos, Blocks.furnace.getDefaultState());
        world.close();
        TickingTask reopened = TickingTask.open(new SaveHandler(saves, "world"), settings);
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        PathContext player = client.joinWorld(reopened);
        client.playerController.isPathClear(player, reopened, null, pos, Direction3.UP, new Vec3(0.5, 6.0, 0.5));
        assertTrue(client.currentScreen instanceof FurnaceScreen);
    }

    /**
     * After three ticks the sand from y 12 must be exactly one falling entity; 40 ticks later it
     * rests at y 4 on the stone at y 3 and the entity is gone.
     */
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

        // Near the edge of the loaded area the sand moves straight down, without a falling entity.
        world.setBlockState(new BlockPos2(40, 3, 1), Blocks.stone.getDefaultState());
        world.setBlockState(new BlockPos2(40, 12, 1), Blocks.sand.getDefaultState());
        // At x 40 the same three ticks already leave the sand at y 4, and no entity ever appears.
        ticks(world, 3);
        assertTrue(world.loadedEntityList.isEmpty());
        assertSame(Blocks.air, world.getBlockState(new BlockPos2(40, 12, 1)).getStorage());
        assertSame(Blocks.sand, world.getBlockState(new BlockPos2(40, 4, 1)).getStorage());
    }

    /**
     * The frame is the border of a 4 by 5 rectangle in the plane z = 0, leaving the cells x 1 to 2
     * and y 2 to 4 open. Scanning along X from the lower left open cell gives width 2 and height
     * 3; along Z the same start finds no long run.
     */
    @Test
    void portalFrameIsMeasuredAndFilled() {
        World2 world = world();
        // An obsidian-like frame 2 wide and 3 high inside, along X, from x 0 to 3 and y 1 to 5.
        for (int x = 0; x <= 3; ++x) {
            for (int y = 1; y <= 5; ++y) {
                // Only border cells get FRAME: x 0 or 3, or y 1 or 5.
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
        // (2, 4, 0) is the top right open cell; once painted it must carry the scan axis X.
        along.paintCells();
        DataContainer filled = world.getBlockState(new BlockPos2(2, 4, 0));
        assertSame(Blocks.PAINT, filled.getStorage());
        assertEquals(Axis.X, filled.get(AxisBlock.AXIS));
    }

    /**
     * Gives the LEVEL of the fluid there, or -1 when the block is not a BaseBlock, so -1 means no
     * fluid in the assertions.
     */
    private static int level(World2 world, int x, int y, int z) {
        DataContainer state = world.getBlockState(new BlockPos2(x, y, z));
        return state.getStorage() instanceof BaseBlock ? (Integer) state.get(BaseBlock.LEVEL) : -1;
    }

    /**
     * After 120 ticks the poured water is still WATER at level 0, and the level grows by one per
     * step across the floor: 1 a block east, 2 at (1, 3, 1) two steps off, 7 at z -7, and nothing
     * at x 8.
     */
    @Test
    void waterSpreadsInLevelsAndSettles() {
        World2 world = world();
        for (int x = -9; x <= 9; ++x) {
            for (int z = -9; z <= 9; ++z) {
                world.setBlockState(new BlockPos2(x, 2, z), Blocks.stone.getDefaultState());
            }
        }
        world.setBlockState(new BlockPos2(0, 3, 0), Blocks.FLOWING_WATER.getDefaultState());
        ticks(world, 120);
        assertSame(Blocks.WATER, world.getBlockState(new BlockPos2(0, 3, 0)).getStorage());
        assertEquals(0, level(world, 0, 3, 0));
        assertEquals(1, level(world, 1, 3, 0));
        assertEquals(2, level(world, 1, 3, 1));
        assertEquals(7, level(world, 0, 3, -7));
        assertEquals(-1, level(world, 8, 3, 0));
        // Poured off a pillar, water falls beside it and spreads no further over the falling water.
        world.setBlockState(new BlockPos2(-6, 6, -6), Blocks.stone.getDefaultState());
        world.setBlockState(new BlockPos2(-6, 7, -6), Blocks.FLOWING_WATER.getDefaultState());
        // After another 120 ticks (-5, 5, -6) beside the pillar must hold level 9, while x -4 at y
        // 7 and y 6 stays dry.
        ticks(world, 120);
        assertEquals(9, level(world, -5, 5, -6));
        assertEquals(-1, level(world, -4, 7, -6));
        assertEquals(-1, level(world, -4, 6, -6));
    }

    /**
     * Both changes are read straight after setBlockState with no tick between: a lava source next
     * to still water becomes FRAME, and flowing lava at level 2 becomes COBBLESTONE.
     */
    @Test
    void lavaMeetingWaterSets() {
        World2 world = world();
        world.provider = WorldProvider.createProvider(0);
        world.setBlockState(new BlockPos2(0, 3, 0), Blocks.WATER.getDefaultState());
        world.setBlockState(new BlockPos2(1, 3, 0), Blocks.LAVA.getDefaultState());
        assertSame(Blocks.FRAME, world.getBlockState(new BlockPos2(1, 3, 0)).getStorage());
        world.setBlockState(new BlockPos2(-1, 3, 0), Blocks.FLOWING_LAVA.getDefaultState().with(BaseBlock.LEVEL, 2));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new BlockPos2(-1, 3, 0)).getStorage());
        // Flowing lava spreads on its scheduled ticks, slower than water.
        world.setBlockState(new BlockPos2(5, 3, 5), Blocks.stone.getDefaultState());
        world.setBlockState(new BlockPos2(5, 4, 5), Blocks.FLOWING_LAVA.getDefaultState());
        // At 29 ticks the cell east of the lava is still empty and by 31 it holds level 2, so the
        // first step lands on tick 30 or 31.
        ticks(world, 29);
        assertEquals(-1, level(world, 6, 4, 5));
        ticks(world, 2);
        assertEquals(2, level(world, 6, 4, 5));
    }

    /**
     * Power switches the lamp on at once, while losing it is left for later ticks; five are
     * allowed before it must read UNPOWERED_BLOCK.
     */
    @Test
    void lampLightsWhilePowered() {
        World2 world = world();
        BlockPos2 lamp = new BlockPos2(0, 3, 0);
        world.setBlockState(lamp, Blocks.UNPOWERED_BLOCK.getDefaultState());
        world.setBlockState(lamp.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertSame(Blocks.POWERED_BLOCK, world.getBlockState(lamp).getStorage());
        world.setBlockToAir(lamp.east());
        ticks(world, 5);
        assertSame(Blocks.UNPOWERED_BLOCK, world.getBlockState(lamp).getStorage());
    }

    /**
     * Clicking the EAST face gives axis X, stored as meta 4; meta 8 read back gives axis Z.
     */
    @Test
    void pillarLiesAlongTheClickedFacesAxis() {
        BlockState2 hay = BlockState2.getBlockFromName("hay_block");
        DataContainer placed = hay.getPlacementState(world(), new BlockPos2(0, 3, 0), Direction3.EAST, 0, 0, 0, 0, null);
        assertEquals(Axis.X, placed.get(PillarBlock.axisProperty));
        assertEquals(4, hay.getMetaFromState(placed));
        assertEquals(Axis.Z, hay.getStateFromMeta(8).get(PillarBlock.axisProperty));
    }

    /**
     * onClicked lights the ore even with a null player. The Random here is unseeded, so the first
     * randomTick must put it out whatever it draws, and breaking it with drops must leave an
     * ExperienceOrb.
     */
    @Test
    void redstoneOreLightsWhenTouchedAndGoesOut() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 3, 0);
        world.setBlockState(pos, Blocks.redstoneOre.getDefaultState());
        Blocks.redstoneOre.onClicked(world, pos, null);
        DataContainer lit = world.getBlockState(pos);
        assertSame(Blocks.litRedstoneOre, lit.getStorage());
        lit.getStorage().randomTick(world, pos, lit, new Random());
        assertSame(Blocks.redstoneOre, world.getBlockState(pos).getStorage());
        world.destroyBlock(pos, true);
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof ExperienceOrb));
    }

    /**
     * Orbs must lie by the diamond ore at x 0 and none past x 5 where the iron ore stood; an item
     * holding Blocks2.highXpOreDrop must also appear.
     */
    @Test
    void oreDropsItsDropAndExperienceOrItself() {
        World2 world = world();
        world.setBlockState(new BlockPos2(0, 3, 0), Blocks.DIAMOND_ORE.getDefaultState());
        world.setBlockState(new BlockPos2(5, 3, 0), Blocks.IRON_ORE.getDefaultState());
        world.destroyBlock(new BlockPos2(0, 3, 0), true);
        world.destroyBlock(new BlockPos2(5, 3, 0), true);
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof ExperienceOrb && e.posX < 1));
        assertFalse(world.loadedEntityList.stream().anyMatch(e -> e instanceof ExperienceOrb && e.posX > 5));
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof Particle3
                && ((Particle3) e).getEntityItem().getItem() == Blocks2.highXpOreDrop));
    }

    /**
     * i % 3 - 1 and i / 3 - 1 walk x and z through -1, 0 and 1, so i = 5 lands at (1, 4, 0). The
     * cobblestone placed east is the neighbour change that makes the beacon count its one layer.
     */
    @Test
    void beaconCountsThePyramidUnderItWhenANeighbourChanges() {
        World2 world = world();
        for (int i = 0; i < 9; ++i) {
            world.setBlockState(new BlockPos2(i % 3 - 1, 4, i / 3 - 1), Blocks.COBBLESTONE.getDefaultState());
        }
        BlockPos2 beacon = new BlockPos2(0, 5, 0);
        world.setBlockState(beacon, Blocks2.BEACON.getDefaultState());
        world.setBlockState(beacon.east(), Blocks.COBBLESTONE.getDefaultState());
        assertEquals(1, ((TileEntityBeacon) world.getTileEntity(beacon)).getLevels());
    }

    /**
     * Experience may come as several orbs, so their values are summed and must fall in 15 to 43
     * inclusive; no item may drop.
     */
    @Test
    void spawnerDropsOnlyExperience() {
        World2 world = world();
        world.setBlockState(new BlockPos2(0, 3, 0), Blocks.SPAWNER.getDefaultState());
        world.destroyBlock(new BlockPos2(0, 3, 0), true);
        int xp = world.loadedEntityList.stream().filter(e -> e instanceof ExperienceOrb)
                .mapToInt(e -> ((ExperienceOrb) e).getXpValue()).sum();
        assertTrue(xp >= 15 && xp <= 43, "xp " + xp);
        assertFalse(world.loadedEntityList.stream().anyMatch(e -> e instanceof Particle3));
    }

    /**
     * Casts to TrackBlock to read the shape, so it may only be called where a rail stands; any
     * other block throws ClassCastException.
     */
    private static Object shape(World2 world, int x, int y, int z) {
        DataContainer state = world.getBlockState(new BlockPos2(x, y, z));
        return state.get(((TrackBlock) state.getStorage()).getShapeProperty());
    }

    /**
     * The middle rail at (1, 3, 0) goes down last, so it links the rail to its west with the
     * raised rail on stone to its east: the west one lies EAST_WEST and the middle one ascends
     * east. A rail added to the south then curves (0, 3, 0) to SOUTH_EAST.
     */
    @Test
    void railsConnectCurveAndSlope() {
        World2 world = world();
        for (int x = -2; x <= 3; ++x) {
            for (int z = -2; z <= 2; ++z) {
                world.setBlockState(new BlockPos2(x, 2, z), Blocks.stone.getDefaultState());
            }
        }
        world.setBlockState(new BlockPos2(0, 3, 0), Blocks.rail.getDefaultState());
        world.setBlockState(new BlockPos2(2, 3, 0), Blocks.stone.getDefaultState());
        world.setBlockState(new BlockPos2(2, 4, 0), Blocks.rail.getDefaultState());
        world.setBlockState(new BlockPos2(1, 3, 0), Blocks.rail.getDefaultState());
        assertEquals(TrackBlock$Shape.EAST_WEST, shape(world, 0, 3, 0));
        assertEquals(TrackBlock$Shape.ASCENDING_EAST, shape(world, 1, 3, 0));
        world.setBlockState(new BlockPos2(0, 3, 1), Blocks.rail.getDefaultState());
        assertEquals(TrackBlock$Shape.SOUTH_EAST, shape(world, 0, 3, 0));
        // A plain rail whose ground goes drops.
        world.setBlockToAir(new BlockPos2(0, 2, 1));
        assertSame(Blocks.air, world.getBlockState(new BlockPos2(0, 3, 1)).getStorage());
        // A powered rail never curves.
        world.setBlockState(new BlockPos2(-2, 3, -2), Blocks.poweredRail.getDefaultState());
        world.setBlockState(new BlockPos2(-1, 3, -2), Blocks.rail.getDefaultState());
        world.setBlockState(new BlockPos2(-2, 3, -1), Blocks.rail.getDefaultState());
        assertEquals(TrackBlock$Shape.EAST_WEST, shape(world, -2, 3, -2));
    }

    /**
     * The sign must bring its TileEntitySign; breaking it must remove that tile entity and drop
     * Blocks2.SIGN.
     */
    @Test
    void signHoldsItsTileEntityAndDropsTheSignItem() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 3, 0);
        world.setBlockState(pos, Blocks.standingSign.getDefaultState());
        assertTrue(world.getTileEntity(pos) instanceof TileEntitySign);
        world.destroyBlock(pos, true);
        assertTrue(world.getTileEntity(pos) == null);
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof Particle3
                && ((Particle3) e).getEntityItem().getItem() == Blocks2.SIGN));
    }

    /**
     * Stone set north of the wall is a neighbour update that must leave both attached blocks
     * alone; only clearing the wall itself turns them to air.
     */
    @Test
    void wallSignAndHangingBlockFallOffWithoutTheirSupport() {
        World2 world = world();
        BlockPos2 wall = new BlockPos2(2, 5, 2);
        world.setBlockState(wall, Blocks.stone.getDefaultState());
        BlockPos2 sign = wall.offset(Direction3.SOUTH);
        world.setBlockState(sign, Blocks.wallSign.getDefaultState().with(StateBlock.side, Direction.UP));
        BlockPos2 hanging = wall.down();
        world.setBlockState(hanging, BlockState2.getBlockFromName("hanging_block").getDefaultState().with(StateBlock.value, 5));
        world.setBlockState(wall.offset(Direction3.NORTH), Blocks.stone.getDefaultState());
        assertSame(Blocks.wallSign, world.getBlockState(sign).getStorage());
        assertEquals(5, world.getBlockState(hanging).get(StateBlock.value));
        world.setBlockToAir(wall);
        assertSame(Blocks.air, world.getBlockState(sign).getStorage());
        assertSame(Blocks.air, world.getBlockState(hanging).getStorage());
    }

    /**
     * Both random ticks use a Random seeded 1, so only the block light differs: at 11 the ice
     * stays, at 12 it becomes Blocks2.MELT_RESULT.
     */
    @Test
    void iceMeltsInBlockLight() {
        World2 world = world();
        world.provider = WorldProvider.createProvider(0);
        BlockPos2 pos = new BlockPos2(0, 100, 0);
        world.setBlockState(pos, BlockState2.getBlockFromName("ice").getDefaultState());
        world.setLightFor(ChunkData.BLOCK, pos, 11);
        DataContainer ice = world.getBlockState(pos);
        ice.getStorage().randomTick(world, pos, ice, new Random(1L));
        assertSame(ice.getStorage(), world.getBlockState(pos).getStorage());
        world.setLightFor(ChunkData.BLOCK, pos, 12);
        ice = world.getBlockState(pos);
        ice.getStorage().randomTick(world, pos, ice, new Random(1L));
        assertSame(Blocks2.MELT_RESULT, world.getBlockState(pos).getStorage());
        // Broken by a player over solid ground, ice leaves water and drops nothing.
        world.setBlockState(pos, ice);
        world.setBlockState(pos.down(), Blocks.stone.getDefaultState());
        // Broken by a player, destroyBlock returns true, leaves Blocks2.HARVEST_RESULT and raises
        // that player's exhaustion.
        Player2 player = new Player2(world) {};
        assertTrue(world.destroyBlock(pos, player));
        assertSame(Blocks2.HARVEST_RESULT, world.getBlockState(pos).getStorage());
        assertTrue(player.exhaustion > 0);
    }

    /**
     * After the click the spot must be air, and the box reaching 15 blocks out on x and z and 7 on
     * y must hold exactly one egg.
     */
    @Test
    void eggLeapsAwayWhenClicked() {
        World2 world = world();
        BlockState2 egg = BlockState2.getBlockFromName("dragon_egg");
        BlockPos2 pos = new BlockPos2(0, 40, 0);
        world.setBlockState(pos, egg.getDefaultState());
        egg.onClicked(world, pos, null);
        assertSame(Blocks.air, world.getBlockState(pos).getStorage());
        int eggs = 0;
        for (BlockPos2 near : BlockPos2.getAllInBox(pos.add(-15, -7, -15), pos.add(15, 7, 15))) {
            eggs += world.getBlockState(near).getStorage() == egg ? 1 : 0;
        }
        assertEquals(1, eggs);
    }

    /**
     * The single activation before power arrives is why DELAY reads 2 at the end. Powered from the
     * east, the repeater must still be off after three ticks and on after the fourth, with the
     * lamp west of it lit; four ticks after the power is removed it is off again.
     */
    @Test
    void repeaterPassesPowerOnAfterItsDelay() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 3, 0);
        world.setBlockState(pos.down(), Blocks.stone.getDefaultState());
        world.setBlockState(pos, Blocks.REPEATER.getDefaultState().with(Block2.FACING, Direction3.EAST));
        Blocks.REPEATER.onBlockActivated(world, pos, world.getBlockState(pos), null, Direction3.UP, 0, 0, 0);
        world.setBlockState(pos.west(), Blocks.UNPOWERED_BLOCK.getDefaultState());
        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        ticks(world, 3);
        assertSame(Blocks.REPEATER, world.getBlockState(pos).getStorage());
        ticks(world, 1);
        assertSame(Blocks.POWERED_REPEATER, world.getBlockState(pos).getStorage());
        assertSame(Blocks.POWERED_BLOCK, world.getBlockState(pos.west()).getStorage());
        world.setBlockToAir(pos.east());
        ticks(world, 4);
        assertSame(Blocks.REPEATER, world.getBlockState(pos).getStorage());
        assertEquals(2, world.getBlockState(pos).get(RepeaterBlock.DELAY));
        world.setBlockToAir(pos.down());
        assertSame(Blocks.air, world.getBlockState(pos).getStorage());
    }

    /**
     * Three ticks after power, all 3 gold ore are still in slot 0; by tick 13 exactly one has gone
     * out as an item entity.
     */
    @Test
    void dispenserFiresOnceWhenPowerComes() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 40, 0);
        world.setBlockState(pos, BlockState2.getBlockFromName("dispenser").getDefaultState());
        TileEntityDispenser tile = (TileEntityDispenser) world.getTileEntity(pos);
        tile.setStack(0, new ItemStack(Blocks.GOLD_ORE, 3));
        world.setBlockState(pos.up(), Blocks.REDSTONE_BLOCK.getDefaultState());
        world.setBlockState(pos.east(), Blocks.stone.getDefaultState());
        ticks(world, 3);
        assertEquals(3, tile.getStack(0).stackSize);
        ticks(world, 10);
        assertEquals(2, tile.getStack(0).stackSize);
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof Particle3));
    }

    /**
     * Open sky refuses the mushroom and stone 12 blocks above lets it in. Growing with a Random
     * seeded 1 must give THORN_FEATURE both at the stem and at the offset (2, 4, 1).
     */
    @Test
    void mushroomNeedsShadeAndGrowsHuge() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 100, 0);
        world.setBlockState(pos.down(), Blocks.DIRT.getDefaultState());
        assertFalse(world.canPlaceBlock(Blocks.THORN, pos, false, Direction3.UP, null, null));
        world.setBlockState(pos.up(12), Blocks.stone.getDefaultState());
        assertTrue(world.canPlaceBlock(Blocks.THORN, pos, false, Direction3.UP, null, null));
        world.setBlockState(pos, Blocks.THORN.getDefaultState());
        ((SpawnRule) Blocks.THORN).spawn(world, new Random(1L), pos, world.getBlockState(pos));
        assertSame(Blocks.THORN_FEATURE, world.getBlockState(pos).getStorage());
        assertSame(Blocks.THORN_FEATURE, world.getBlockState(pos.add(2, 4, 1)).getStorage());
    }

    /**
     * Stone set east is a neighbour change the flower must survive with nothing dropped; clearing
     * the ground and one tick must break it and drop its own item.
     */
    @Test
    void aFlowerWhoseGroundIsRemovedDropsAndLeavesAir() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 100, 0);
        world.setBlockState(pos.down(), Blocks.BLOCK_A.getDefaultState());
        world.setBlockState(pos, Blocks.FLOWER.getDefaultState());
        world.setBlockState(pos.east(), Blocks.stone.getDefaultState());
        assertSame(Blocks.FLOWER, world.getBlockState(pos).getStorage());
        assertTrue(world.loadedEntityList.isEmpty());
        world.setBlockState(pos.down(), Blocks.air.getDefaultState());
        world.tick();
        assertSame(Blocks.air, world.getBlockState(pos).getStorage());
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof Particle3
                && ((Particle3) e).getEntityItem().getItem() == BlockType2.fromBlock(Blocks.FLOWER)));
    }

    /**
     * Still water takes the pad and stone does not, and once placed it gives one collision box in
     * its cell. With flowing water at level 3 below, a direct tick must remove it.
     */
    @Test
    void lilyPadLiesOnStillWaterOnly() {
        World2 world = world();
        BlockPos2 pos = new BlockPos2(0, 100, 0);
        world.setBlockState(pos.down(), Blocks.stone.getDefaultState());
        assertFalse(world.canPlaceBlock(Blocks.LILY_PAD, pos, false, Direction3.UP, null, null));
        world.setBlockState(pos.down(), Blocks.WATER.getDefaultState());
        assertTrue(world.canPlaceBlock(Blocks.LILY_PAD, pos, false, Direction3.UP, null, null));
        world.setBlockState(pos, Blocks.LILY_PAD.getDefaultState());
        assertEquals(1, world.getCollisionBoxes(new BoundingBox(0, 100, 0, 1, 101, 1)).size());
        world.setBlockState(pos.down(), Blocks.FLOWING_WATER.getDefaultState().with(BaseBlock.LEVEL, 3));
        Blocks.LILY_PAD.tick(world, pos, world.getBlockState(pos), new Random(1L));
        assertSame(Blocks.air, world.getBlockState(pos).getStorage());
    }
}
