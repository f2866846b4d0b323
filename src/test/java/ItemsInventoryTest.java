import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsInventoryTest {

    /**
     * These are shared by every test. Tests that place blocks use their own positions or their own
     * World2.
     */
    private static World2 world;
    private static Player2 player;

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
        world = new World2(1L, false);
        player = new Player2(world) {};
        // The crafting table that table() opens sits here.
        world.setBlockState(new BlockPos2(0, 64, 0), Blocks.craftingTable.getDefaultState(), 3);
    }

    /** The crafting table's container the player opened, with the stacks put into its grid slots (1-9) by grid index. */
    private static InventoryCraftingContainer table(Object... gridIndexAndStack) {
        BlockPos2 pos = new BlockPos2(0, 64, 0);
        // Every call opens the table again, so each call returns its own container. Slot 0 is the
        // result, and grid index i goes to slot 1 + i.
        assertTrue(Blocks.craftingTable.onUse(world, pos, world.getBlockState(pos), player, Direction3.UP, 0.5F, 1.0F, 0.5F));
        InventoryCraftingContainer table = (InventoryCraftingContainer) player.openContainer;
        for (int i = 0; i < gridIndexAndStack.length; i += 2) {
            table.getSlot(1 + (Integer) gridIndexAndStack[i]).putStack((ItemStack) gridIndexAndStack[i + 1]);
        }
        return table;
    }

    @Test
    void aContainerScreenPressTakesHalfPutsOneAndMerges() {
        InventoryCraftingContainer table = table(0, new ItemStack(Blocks2.stick, 5));
        ContainerScreen screen = new ContainerScreen(player, table, "");
        Slot a = table.getSlot(1), b = table.getSlot(2);
        // A right-press takes half, rounded up: 3 of 5, leaving 2.
        screen.click(a, true);
        assertEquals(3, player.inventory.getItemStack().stackSize);
        assertEquals(2, a.getStack().stackSize);
        // A right-press on an empty slot puts down one, so 2 stay held.
        screen.click(b, true);
        assertEquals(1, b.getStack().stackSize);
        // A left-press merges the 2 held onto the 2 in a, giving 4 and an empty cursor.
        screen.click(a, false);
        assertEquals(4, a.getStack().stackSize);
        assertNull(player.inventory.getItemStack());
        player.closeScreen();
    }

    @Test
    void aShapedRecipeMatchesAsDrawnAndMirroredButNotOtherwise() {
        ItemStack ingot = new ItemStack(Blocks2.IRON_INGOT), stick = new ItemStack(Blocks2.stick);
        // XX / #_ in the right two columns, then its mirror in the left two.
        assertSame(Blocks2.ironAxe, table(1, ingot, 2, ingot, 4, stick).getSlot(0).getStack().getItem());
        assertSame(Blocks2.ironAxe, table(0, ingot, 1, ingot, 4, stick).getSlot(0).getStack().getItem());
        // With the stick one row lower the shape no longer matches, so there is no result.
        assertNull(table(1, ingot, 2, ingot, 7, stick).getSlot(0).getStack());
    }

    @Test
    void shiftClickingAShapelessResultMovesItIntoTheHotbarAndUsesTheIngredient() {
        InventoryCraftingContainer table = table(7, new ItemStack(Blocks.log, 2));
        // Two logs at grid 7 show a result of 2 planks.
        assertEquals(2, table.getSlot(0).getStack().stackSize);
        // Taking the result once uses one log and puts the 2 planks in hotbar slot 8. With one log
        // left, the result still shows 2.
        ItemStack moved = table.transferStackInSlot(player, 0);
        assertEquals(2, moved.stackSize);
        assertSame(BlockType2.fromBlock(Blocks.planks), player.inventory.getStack(8).getItem());
        assertEquals(1, table.craftMatrix.getStack(7).stackSize);
        assertEquals(2, table.getSlot(0).getStack().stackSize);
        table.onContainerClosed(player);
        // Closing clears the grid, so the remaining log leaves it.
        assertNull(table.craftMatrix.getStack(7));
    }

    @Test
    void twoWornToolsRepairIntoOneWithABonus() {
        BlockType2 pick = BlockType2.getByName("iron_pickaxe");
        ItemStack result = table(0, new ItemStack(pick, 1, 150), 8, new ItemStack(pick, 1, 160)).getSlot(0).getStack();
        // 200 uses: 50 + 40 left plus 10 (5 percent) gives damage 200 - 100.
        assertEquals(100, result.getItemDamage());
        // Tools of different kinds give no repair result.
        assertNull(table(0, new ItemStack(pick, 1, 150), 8, new ItemStack(Blocks2.goldenSword)).getSlot(0).getStack());
    }

    @Test
    void aFurnaceOpenedByItsBlockBurnsFuelToSmeltAndItsOutputGivesExperience() {
        World2 here = new World2(3L, false);
        BlockPos2 pos = new BlockPos2(4, 64, 4);
        here.setBlockState(pos, Blocks.furnace.getDefaultState(), 3);
        Player2 cook = new Player2(here) {};
        assertTrue(Blocks.furnace.onUse(here, pos, here.getBlockState(pos), cook, Direction3.UP, 0.5F, 1.0F, 0.5F));
        FurnaceContainer furnace = (FurnaceContainer) cook.openContainer;
        furnace.getSlot(0).putStack(new ItemStack(Blocks.GOLD_ORE, 2));
        furnace.getSlot(1).putStack(new ItemStack(Blocks2.COAL, 1));
        // 400 ticks burn the one coal while both ores smelt.
        for (int i = 0; i < 400; ++i) {
            here.tick();
        }
        assertTrue((Boolean) here.getBlockState(pos).get(FurnaceBlock.LIT));
        assertSame(Blocks2.GOLD_INGOT, furnace.getSlot(2).getStack().getItem());
        assertNull(furnace.getSlot(0).getStack());
        assertNull(furnace.getSlot(1).getStack());
        // Shift-taking the 2 ingots yields experience orbs worth 2 in all and puts the ingots in
        // hotbar slot 8.
        assertEquals(2, furnace.transferStackInSlot(cook, 2).stackSize);
        int xp = here.loadedEntityList.stream().filter(e -> e instanceof ExperienceOrb)
                .mapToInt(e -> ((ExperienceOrb) e).getXpValue()).sum();
        assertEquals(2, xp);
        assertEquals(2, cook.inventory.getStack(8).stackSize);
        // Breaking the furnace drops what it holds. The 40 ores added here come back as dropped
        // stacks summing to 40.
        furnace.getSlot(0).putStack(new ItemStack(Blocks.GOLD_ORE, 40));
        assertTrue(here.destroyBlock(pos, true));
        assertEquals(40, here.loadedEntityList.stream().filter(e -> e instanceof Particle3).map(e -> ((Particle3) e).getStack())
                .filter(ore -> ore.getItem() == BlockType2.fromBlock(Blocks.GOLD_ORE)).mapToInt(ore -> ore.stackSize).sum());
    }

    @Test
    void shiftClickMovesAStackFromTheHotbarIntoALargeChestAndBack() {
        BlockPos2 west = new BlockPos2(2, 64, 0), east = west.offset(Direction3.EAST);
        world.setBlockState(west, Blocks.chest.getDefaultState(), 3);
        world.setBlockState(east, Blocks.chest.getDefaultState(), 3);
        Player2 user = new Player2(world) {};
        assertTrue(Blocks.chest.onUse(world, east, world.getBlockState(east), user, Direction3.UP, 0.5F, 1.0F, 0.5F));
        Container2 chest = user.openContainer;
        // Two joined chests of 27 slots plus the player's 36: 54 + 36 = 90.
        assertEquals(54 + 36, chest.slots.size());
        user.inventory.setStack(0, new ItemStack(Blocks2.COAL, 7));
        // Container slot 81 is inventory index 0, because 54 chest slots and 27 main-inventory
        // slots come first.
        chest.transferStackInSlot(user, 81);
        TileEntityChest first = (TileEntityChest) world.getTileEntity(west);
        // The chest is opened from the east block, yet the coal lands in the west chest's first
        // slot.
        assertEquals(7, first.getStack(0).stackSize);
        assertEquals(1, first.numPlayersUsing);
        assertNull(user.inventory.getStack(0));
        // Shifted back, the coal lands in hotbar slot 8.
        chest.transferStackInSlot(user, 0);
        assertEquals(7, user.inventory.getStack(8).stackSize);
        user.closeScreen();
        // Closing the screen brings the open count back to 0.
        assertEquals(0, first.numPlayersUsing);
    }

    @Test
    void aSneakingPlayersUseOpensACreaturesInventoryWhoseSaddleSlotTakesOnlyOneSaddle() {
        Creature2 creature = new Creature2(world);
        Player2 user = new Player2(world) {};
        // Without sneaking, the use does not open the inventory.
        assertFalse(creature.interactFirst(user));
        user.setSneaking(true);
        assertTrue(creature.interactFirst(user));
        InventoryContainer container = (InventoryContainer) user.openContainer;
        // Two creature slots plus the player's 36.
        assertEquals(2 + 36, container.slots.size());
        user.inventory.setStack(0, new ItemStack(Blocks2.restrictedBlock));
        user.inventory.setStack(1, new ItemStack(Blocks2.COAL, 3));
        // Slot 29 is 2 + 27, which is inventory index 0.
        container.transferStackInSlot(user, 29);
        assertEquals(Blocks2.restrictedBlock, creature.inventory.getStack(0).getItem());
        // Coal from slot 30 fits no creature slot, so nothing moves and all 3 stay.
        assertNull(container.transferStackInSlot(user, 30));
        assertEquals(3, user.inventory.getStack(1).stackSize);
        // With one already in place, slot 0 refuses another.
        assertFalse(container.getSlot(0).isItemValid(new ItemStack(Blocks2.restrictedBlock)));
        user.closeScreen();
    }

    @Test
    void anAnvilRepairsTwoWornToolsIntoOneForLevelsAPlayerMustHave() {
        BlockPos2 pos = new BlockPos2(6, 64, 0);
        world.setBlockState(pos, Blocks.HOPPER.getDefaultState(), 3);
        Player2 smith = new Player2(world) {};
        smith.setPosition(6.5, 64, 1.5);
        assertTrue(Blocks.HOPPER.onUse(world, pos, world.getBlockState(pos), smith, Direction3.UP, 0.5F, 1.0F, 0.5F));
        HopperBlockEntity anvil = (HopperBlockEntity) smith.openContainer;
        BlockType2 pick = BlockType2.getByName("wooden_pickaxe");
        int max = pick.getMaxDamage();
        anvil.getSlot(0).putStack(new ItemStack(pick, 1, max - 10));
        anvil.getSlot(1).putStack(new ItemStack(pick, 1, max - 20));
        // The remaining uses add up and gain 5 percent of max as a bonus, by integer division.
        // With max 60, 10 + 20 + 3 uses left gives damage 60 - 33 = 27.
        assertEquals(max - 30 - max * 5 / 100, anvil.getSlot(2).getStack().getItemDamage());
        ContainerScreen screen = new ContainerScreen(smith, anvil, "");
        // At level 0 the press takes nothing.
        screen.click(anvil.getSlot(2), false);
        assertNull(smith.inventory.getItemStack());
        smith.experienceLevel = 3;
        screen.click(anvil.getSlot(2), false);
        assertEquals(pick, smith.inventory.getItemStack().getItem());
        // Taking the result at level 3 costs 2 levels and uses up both inputs.
        assertEquals(1, smith.experienceLevel);
        assertNull(anvil.getSlot(0).getStack());
        assertNull(anvil.getSlot(1).getStack());
        // The taken result is cleared from the cursor before closing.
        smith.inventory.setItemStack(null);
        smith.closeScreen();
    }

    @Test
    void anArmourSlotTakesOnlyItsKindAndTheHelmetSlotAPumpkin() {
        Container2 inventory = new PlayerInventoryContainer2(player.inventory, true, player);
        ItemStack pumpkin = new ItemStack(Blocks.pumpkin), boots = new ItemStack(new ArmorItem(3));
        // Slots 5 to 8 are the armour slots, and the helmet slot 5 also takes a pumpkin.
        assertTrue(inventory.getSlot(5).isItemValid(pumpkin));
        assertFalse(inventory.getSlot(6).isItemValid(pumpkin));
        assertFalse(inventory.getSlot(5).isItemValid(boots));
        // An ArmorItem of kind 3 belongs in slot 5 + 3 = 8.
        assertTrue(inventory.getSlot(8).isItemValid(boots));
    }

    @Test
    void aCartItemPutsACartOnARailOnly() {
        World2 here = new World2(4L, false);
        BlockPos2 rail = new BlockPos2(0, 65, 0), stone = new BlockPos2(3, 64, 0);
        here.setBlockState(rail.down(), Blocks.stone.getDefaultState(), 3);
        here.setBlockState(stone, Blocks.stone.getDefaultState(), 3);
        here.setBlockState(rail, Blocks.rail.getDefaultState(), 3);
        ItemStack carts = new ItemStack(BlockType2.getByName("minecart"), 1);
        // Off a rail the cart item does nothing.
        assertFalse(carts.getItem().onItemUse(carts, player, here, stone, Direction3.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(carts.getItem().onItemUse(carts, player, here, rail, Direction3.UP, 0.5F, 0.1F, 0.5F));
        assertEquals(0, carts.stackSize);
        Entity6 cart = here.getEntitiesWithinAABB(Entity6.class, new BoundingBox(-1, 64, -1, 2, 67, 2)).get(0);
        assertSame(Entity6.CreatureType.EMPTY, cart.getCreatureType());
        // The cart spawns 0.0625 above y 65 and settles onto 65 within 20 ticks.
        assertEquals(65.0625, cart.posY, 1e-9);
        for (int i = 0; i < 20; ++i) {
            here.tick();
        }
        assertEquals(65.0, cart.posY, 1e-9);
    }

    @Test
    void aDoorItemPlacesBothHalvesWhichOpenAndGoTogether() {
        BlockPos2 floor = new BlockPos2(6, 70, 6), lower = floor.up(), upper = lower.up();
        world.setBlockState(floor, Blocks.dirt.getDefaultState(), 3);
        Player2 placer = new Player2(world) {};
        placer.yaw = 90.0F;
        ItemStack door = new ItemStack(BlockType2.fromBlock(Blocks.doorBlock), 1);
        // The door goes where the CLUSTER block stood when the item is used against it.
        world.setBlockState(lower, Blocks.CLUSTER.getDefaultState(), 3);
        assertTrue(door.getItem().onItemUse(door, placer, world, lower, Direction3.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(0, door.stackSize);
        // A yaw of 90 faces the door west.
        assertSame(Direction3.WEST, world.getBlockState(lower).get(DoorBlock.FACING));
        assertSame(DoorBlock.Half.UPPER, world.getBlockState(upper).get(DoorBlock.HALF));
        // Using the upper half opens the door, and OPEN is read on the lower half.
        assertTrue(Blocks.doorBlock.onUse(world, upper, world.getBlockState(upper), placer, Direction3.UP, 0.5F, 0.5F, 0.5F));
        assertTrue((Boolean) world.getBlockState(lower).get(DoorBlock.OPEN));
        world.setBlockState(lower, Blocks.air.getDefaultState(), 3);
        // Removing the lower half takes the upper half with it.
        assertTrue(world.isAirBlock(upper));
    }

    @Test
    void aSignItemStandsTurnedToThePlayerOrHangsOnTheWallAndOpensItsEditor() {
        BlockPos2 floor = new BlockPos2(10, 70, 10), wall = new BlockPos2(12, 71, 10);
        world.setBlockState(floor, Blocks.COBBLESTONE.getDefaultState(), 3);
        world.setBlockState(wall, Blocks.COBBLESTONE.getDefaultState(), 3);
        TileEntitySign[] edited = new TileEntitySign[1];
        Player2 writer = new Player2(world) {
            @Override
            public void openSignEditor(TileEntitySign sign) {
                edited[0] = sign;
            }
        };
        writer.yaw = 90.0F;
        ItemStack signs = new ItemStack(Blocks2.SIGN, 2);
        assertTrue(signs.getItem().onItemUse(signs, writer, world, floor, Direction3.UP, 0.5F, 1.0F, 0.5F));
        // At yaw 90 the standing sign gets rotation 12, and placing it opens the editor on the new
        // sign.
        assertEquals(12, world.getBlockState(floor.up()).get(RotationProperty.ROTATION));
        assertSame(world.getTileEntity(floor.up()), edited[0]);
        assertTrue(signs.getItem().onItemUse(signs, writer, world, wall, Direction3.SOUTH, 0.5F, 0.5F, 1.0F));
        // On a wall face the sign goes on the block beside that face, with side UP.
        assertSame(Direction.UP, world.getBlockState(wall.south()).get(StateBlock.side));
        assertEquals(0, signs.stackSize);
    }

    @Test
    void aFuelSlotRefusesWhatDoesNotBurn() {
        FuelSlot fuel = new FuelSlot(new TileEntityFurnace(), 1, 56, 53);
        assertTrue(fuel.isItemValid(new ItemStack(Blocks2.COAL)));
        assertFalse(fuel.isItemValid(new ItemStack(Blocks.GOLD_ORE)));
    }

    @Test
    void aDispenserThrowsItsItemByItsBehaviourAndEjectsOthersForAPlayerToPickUp() {
        World2 here = new World2(2L, false);
        BlockPos2 pos = new BlockPos2(3, 70, 3);
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        EntityUtil block = new EntityUtil();
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("thrown_item"), 2));
        // The thrown item has a dispense behaviour, so it is thrown as an entity and one of the 2
        // stays.
        block.dispense(here, pos);
        assertEquals(1, dispenser.getStack(0).stackSize);
        assertTrue(here.loadedEntityList.get(0) instanceof ThrownItemEntity);
        dispenser.setStack(0, new ItemStack(Blocks2.COAL, 1));
        // Coal has no such behaviour, so the whole single item is ejected as a dropped stack.
        block.dispense(here, pos);
        assertNull(dispenser.getStack(0));
        Particle3 coal = (Particle3) here.loadedEntityList.get(1);
        assertEquals(1, coal.getEntityItem().stackSize);
        Player2 taker = new Player2(here) {};
        taker.setPosition(coal.posX, coal.posY, coal.posZ);
        here.spawnEntity(taker);
        for (int i = 0; i < 10; ++i) {
            coal.onUpdate();
            // The player follows the dropped item each update, so it stays close enough to be
            // picked up.
            taker.setPosition(coal.posX, coal.posY, coal.posZ);
        }
        assertTrue(coal.isDead);
        assertTrue(taker.inventory.contains(new ItemStack(Blocks2.COAL)));
    }

    @Test
    void aPaintingHangsOnAWallFaceButNotOverAnother() {
        World2 here = new World2(6L, false);
        BlockPos2 wall = new BlockPos2(2, 70, 2);
        here.setBlockState(wall, Blocks.COBBLESTONE.getDefaultState(), 3);
        Player2 hanger = new Player2(here) {};
        ItemStack paintings = new ItemStack(BlockType2.getByName("painting"), 2);
        assertTrue(paintings.getItem().onItemUse(paintings, hanger, here, wall, Direction3.SOUTH, 0.5F, 0.5F, 1.0F));
        // The bottom face refuses a painting.
        assertFalse(paintings.getItem().onItemUse(paintings, hanger, here, wall, Direction3.DOWN, 0.5F, 0.0F, 0.5F));
        assertTrue(paintings.getItem().onItemUse(paintings, hanger, here, wall, Direction3.SOUTH, 0.5F, 0.5F, 1.0F));
        // The two uses that report true take only one painting between them: 2 - 1 = 1.
        assertEquals(1, paintings.stackSize);
        assertSame(Direction3.SOUTH, ((StepWalker) here.loadedEntityList.get(0)).facing);
    }

    @Test
    void theStickBoostsTheRiddenPigItSteersAtSevenUsesEach() {
        World2 here = new World2(7L, false);
        PigEntity pig = new PigEntity(here);
        Player2 rider = new Player2(here) {};
        ItemStack stick = new ItemStack(BlockType2.getByName("carrot_on_a_stick"));
        rider.inventory.setStack(rider.inventory.currentItem, stick);
        rider.mountEntity(pig);
        // nextLink ties the rider to the pig, and one world tick makes the pig controlled.
        pig.nextLink = rider;
        here.spawnEntity(pig);
        here.tick();
        assertTrue(pig.getRiderControl().isControlled());
        for (int i = 0; i < 4; ++i) {
            stick.getItem().onItemRightClick(stick, here, rider);
        }
        // Four right-clicks leave damage 21, which is 3 × 7.
        assertEquals(21, stick.getItemDamage());
    }

    @Test
    void twoHalfSlabsOfOneVariantMergeIntoTheDoubleSlab() {
        World2 here = new World2(8L, false);
        BlockPos2 floor = new BlockPos2(2, 70, 2), slab = floor.up();
        here.setBlockState(floor, Blocks.COBBLESTONE.getDefaultState(), 3);
        Player2 builder = new Player2(here) {};
        ItemStack bricks = new ItemStack(BlockType2.fromBlock(BlockState2.getBlockFromName("stone_slab")), 3, 3);
        assertTrue(bricks.getItem().onItemUse(bricks, builder, here, floor, Direction3.UP, 0.5F, 1.0F, 0.5F));
        // The first brick slab goes on the floor as a bottom half.
        assertSame(BlockType.BlockProperty.BOTTOM, here.getBlockState(slab).get(BlockType.HALF));
        ItemStack stone = new ItemStack(bricks.getItem(), 1, 0);
        // A stone slab, another variant, does not join it, so it goes on the block above.
        stone.getItem().onItemUse(stone, builder, here, slab, Direction3.UP, 0.5F, 0.5F, 0.5F);
        assertSame(StoneSlabBlock.Variant.STONE, here.getBlockState(slab.up()).get(StoneSlabBlock.VARIANT));
        // A second brick slab on the brick bottom half makes the double slab, and 3 - 2 = 1
        // remain.
        assertTrue(bricks.getItem().onItemUse(bricks, builder, here, slab, Direction3.UP, 0.5F, 0.5F, 0.5F));
        assertSame(StoneSlabBlock.Variant.BRICK, here.getBlockState(slab).get(StoneSlabBlock.VARIANT));
        assertTrue(((BlockType) here.getBlockState(slab).getStorage()).isDouble());
        assertEquals(1, bricks.stackSize);
    }

    @Test
    void aDispenserThrowsASplashPotionButEjectsAPlainOne() {
        World2 here = new World2(4L, false);
        BlockPos2 pos = new BlockPos2(3, 70, 3);
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("potion"), 1, 16384));
        new EntityUtil().dispense(here, pos);
        // The thrown entity keeps metadata 16384. The same potion with metadata 0 is only ejected.
        assertEquals(16384, ((ItemContext) here.loadedEntityList.get(0)).getMetadata());
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("potion"), 1, 0));
        new EntityUtil().dispense(here, pos);
        assertTrue(here.loadedEntityList.get(1) instanceof Particle3);
    }

    @Test
    void aDispenserFillsABucketThenEmptiesItShootsAnEggAndHatchesASpawnEgg() {
        World2 here = new World2(3L, false);
        BlockPos2 pos = new BlockPos2(3, 70, 3), front = pos.offset(EntityUtil.toDirection(0));
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        here.setBlockState(front, Blocks.water.getDefaultState(), 3);
        dispenser.setStack(0, new ItemStack(Blocks2.bucket, 1));
        // Facing water, the dispenser swaps the empty bucket for a full one and leaves air ahead.
        new EntityUtil().dispense(here, pos);
        assertSame(Blocks2.waterBucket, dispenser.getStack(0).getItem());
        assertTrue(here.isAirBlock(front));
        // Dispensing again pours the water back as flowing water.
        new EntityUtil().dispense(here, pos);
        assertSame(Blocks2.bucket, dispenser.getStack(0).getItem());
        assertSame(Blocks.flowingWater, here.getBlockState(front).getBlock());
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("egg"), 1));
        new EntityUtil().dispense(here, pos);
        assertNull(dispenser.getStack(0));
        assertTrue(here.loadedEntityList.get(0) instanceof BurstParticle);
        // The egg is shot with a negative motionY.
        assertTrue(here.loadedEntityList.get(0).motionY < 0);
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("spawn_egg"), 1, 14));
        new EntityUtil().dispense(here, pos);
        // A spawn egg with metadata 14 hatches a pig.
        assertTrue(here.loadedEntityList.get(1) instanceof PigEntity);
    }

    @Test
    void aDispensedFlintAndSteelSetsFireAheadAndRemovesTnt() {
        World2 here = new World2(7L, false);
        BlockPos2 pos = new BlockPos2(3, 70, 3), front = pos.offset(EntityUtil.toDirection(0));
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("flint_and_steel"), 1));
        new EntityUtil().dispense(here, pos);
        assertSame(Blocks.fire, here.getBlockState(front).getBlock());
        // Lighting the fire costs one point of damage.
        assertEquals(1, dispenser.getStack(0).getItemDamage());
        here.setBlockState(front, Blocks.tnt.getDefaultState(), 3);
        // With TNT ahead, the flint and steel removes it and leaves air.
        new EntityUtil().dispense(here, pos);
        assertTrue(here.isAirBlock(front));
    }

    @Test
    void aDispenserPutsArmourOnThePlayerAheadAndEjectsItWhenNoOneIsThere() {
        World2 here = new World2(8L, false);
        BlockPos2 pos = new BlockPos2(3, 70, 3), front = pos.offset(EntityUtil.toDirection(0));
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        Player2 wearer = new Player2(here) {};
        wearer.setPosition(front.getX() + 0.5, front.getY(), front.getZ() + 0.5);
        here.spawnEntity(wearer);
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("leather_chestplate"), 2));
        new EntityUtil().dispense(here, pos);
        assertEquals(1, dispenser.getStack(0).stackSize);
        assertSame(BlockType2.getByName("leather_chestplate"), wearer.findMatch(2).getItem());
        wearer.setDead();
        // Killing the wearer and taking it off the list leaves no one ahead, so the next
        // chestplate is ejected.
        here.loadedEntityList.remove(wearer);
        new EntityUtil().dispense(here, pos);
        assertNull(dispenser.getStack(0));
    }

    @Test
    void aDispensedArrowSticksInTheGroundAndAPlayerTakesItBack() {
        World2 here = new World2(6L, false);
        BlockPos2 pos = new BlockPos2(3, 75, 3);
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        // Planks five blocks below the dispenser catch the arrow.
        here.setBlockState(new BlockPos2(3, 70, 3), Blocks.planks.getDefaultState(), 3);
        dispenser.setStack(0, new ItemStack(BlockType2.getByName("arrow"), 1));
        new EntityUtil().dispense(here, pos);
        Projectile arrow = (Projectile) here.loadedEntityList.get(0);
        for (int i = 0; i < 20; ++i) {
            arrow.onUpdate();
        }
        // After 20 updates the arrow is stuck, with no vertical motion.
        assertEquals(0.0, arrow.motionY);
        Player2 taker = new Player2(here) {};
        taker.setPosition(arrow.posX, arrow.posY, arrow.posZ);
        here.spawnEntity(taker);
        // One update with the player on the arrow picks it up.
        arrow.onUpdate();
        assertTrue(arrow.isDead);
        assertTrue(taker.inventory.contains(new ItemStack(BlockType2.getByName("arrow"))));
    }

    @Test
    void dispensedBoneMealGrowsACropUntilItIsGrownThenIsRefused() {
        World2 here = new World2(5L, false);
        BlockPos2 pos = new BlockPos2(3, 70, 3), front = pos.offset(EntityUtil.toDirection(0));
        TileEntityDispenser dispenser = new TileEntityDispenser();
        here.setTileEntity(pos, dispenser);
        here.setBlockState(front.down(), Blocks.farmland.getDefaultState(), 3);
        here.setBlockState(front, Blocks.CROPS.getDefaultState(), 3);
        dispenser.setStack(0, new ItemStack(Blocks2.DYE, 5, ConfigValue3.WHITE.getDyeDamage()));
        for (int i = 0; i < 5; ++i) {
            // The crop reaches age 7 after two to four uses. Later uses are refused and cost
            // nothing, leaving 1 to 3 of the 5.
            new EntityUtil().dispense(here, pos);
        }
        assertEquals(7, here.getBlockState(front).get(BaseBehavior.AGE));
        assertTrue(dispenser.getStack(0).stackSize >= 1 && dispenser.getStack(0).stackSize <= 3);
    }

    @Test
    void aVillagersTradeTakesItsPriceWhenItsResultIsTaken() {
        VillagerEntity villager = new VillagerEntity(world);
        Player2 buyer = new Player2(world) {};
        assertTrue(villager.interactFirst(buyer));
        TradeContainer trade = (TradeContainer) buyer.openContainer;
        // Offer 1 is the bread trade that the slots below use.
        BlockPair bread = villager.trader.trackEntity(null).get(1);
        trade.getSlot(0).putStack(new ItemStack(Blocks2.currency, 3));
        assertSame(Blocks2.bread, trade.getSlot(2).getStack().getItem());
        // Taking the result pays one currency, 3 down to 2, and counts one use of the offer.
        new ContainerScreen(buyer, trade, "").click(trade.getSlot(2), false);
        assertEquals(bread.getResult().stackSize, buyer.inventory.getItemStack().stackSize);
        assertEquals(2, trade.getSlot(0).getStack().stackSize);
        assertEquals(1, bread.getUses());
        // The result slot refuses anything put in.
        assertFalse(trade.getSlot(2).isItemValid(new ItemStack(Blocks2.currency)));
        buyer.inventory.setItemStack(null);
        buyer.closeScreen();
    }

    @Test
    void seedsPlantOnFarmlandOnlyAndStewLeavesABowl() {
        BlockPos2 soil = new BlockPos2(8, 64, 8);
        world.setBlockState(soil, Blocks.farmland.getDefaultState(), 3);
        ItemStack seeds = new ItemStack(BlockType2.getByName("wheat_seeds"), 2);
        // Seeds need the top face of farmland.
        assertFalse(seeds.getItem().onItemUse(seeds, player, world, soil, Direction3.NORTH, 0.5F, 0.5F, 0.5F));
        assertTrue(seeds.getItem().onItemUse(seeds, player, world, soil, Direction3.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.CROPS, world.getBlockState(soil.up()).getBlock());
        assertEquals(1, seeds.stackSize);
        ItemStack stew = new ItemStack(BlockType2.getByName("mushroom_stew"));
        // Finishing the stew leaves a bowl and an empty stack.
        assertSame(Blocks2.bowl, stew.getItem().onItemUseFinish(stew, world, player).getItem());
        assertEquals(0, stew.stackSize);
    }

    @Test
    void drinkingMilkTakesTheEffectsOffAndLeavesTheEmptyContainerInHand() {
        Player2 drinker = new Player2(world) {};
        drinker.addEffect(new EffectInstance(NumericValue.speed.id, 600, 0));
        drinker.inventory.mainInventory[drinker.inventory.currentItem] = new ItemStack(BlockType2.getByName("milk_bucket"));
        ItemStack milk = drinker.inventory.getCurrentItem();
        milk.getItem().onItemRightClick(milk, world, drinker);
        // 32 updates finish the drinking.
        for (int i = 0; i < 32; ++i) {
            drinker.onLivingUpdate();
        }
        assertFalse(drinker.isPotionActive(NumericValue.speed));
        assertSame(Blocks2.emptyContainer, drinker.inventory.getCurrentItem().getItem());
    }

    @Test
    void eatingAGoldenAppleTakesOneAndGivesItsEffects() {
        Player2 eater = new Player2(world) {};
        ItemStack apples = new ItemStack(Blocks2.goldenApple, 2);
        eater.inventory.mainInventory[eater.inventory.currentItem] = apples;
        apples.getItem().onItemRightClick(apples, world, eater);
        // 32 updates finish eating one of the 2 apples.
        for (int i = 0; i < 32; ++i) {
            eater.onLivingUpdate();
        }
        assertEquals(1, eater.inventory.getCurrentItem().stackSize);
        assertTrue(eater.isPotionActive(NumericValue.FIRST_EFFECT) && eater.isPotionActive(NumericValue.SECOND_EFFECT));
    }

    @Test
    void anEnchantedBookOfferCarriesOneEnchantmentAndEnchantmentsSumTheirModifiers() {
        FeatureList offers = new FeatureList();
        // Seed 5 fixes which offers are made. Offer 0 is a book with exactly one enchantment.
        new OreSpawnGenerator().generate(offers, new java.util.Random(5L));
        java.util.Map<Integer, Integer> book = EnchantmentHelper.getEnchantments(offers.get(0).getResult());
        assertEquals(1, book.size());
        Container4 enchantment = Container4.getById(book.keySet().iterator().next());
        assertTrue(book.get(enchantment.id) <= enchantment.getMaxLevel());
        ItemStack armour = new ItemStack(Blocks2.goldenSword);
        EnchantmentHelper.addEnchantment(armour, Container4.PROTECTION, 4);
        EnchantmentHelper.addEnchantment(armour, Container4.SMITE, 2);
        // The null entry stands for an empty armour slot and adds nothing. Fall damage gets no
        // modifier from these enchantments.
        assertEquals(5, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {armour, null}, DamageSource.NONE));
        assertEquals(0, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {armour}, DamageSource.fall));
        // The undead modifier is 5.0, while arthropods get none.
        assertEquals(5.0F, EnchantmentHelper.getModifierForCreature(armour, TargetType.UNDEAD));
        assertEquals(0.0F, EnchantmentHelper.getModifierForCreature(armour, TargetType.ARTHROPOD));
    }

    @Test
    void aCreativePlayerPlacesABlockAndKeepsTheWholeStack() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        World2 creative = new World2(1L, false);
        creative.setInfo(new DataSource(new ModeSettings(1L, ModeType.CREATIVE, true, false, DimensionType.CLEAR), "w"));
        client.joinWorld(creative);
        PathContext builder = client.player;
        ItemStack stone = new ItemStack(Blocks.stone, 5);
        builder.inventory.mainInventory[builder.inventory.currentItem] = stone;
        BlockPos2 ground = new BlockPos2(5, 20, 5);
        creative.setBlockState(ground, Blocks.dirt.getDefaultState());
        // isPathClear places the block from the held stack on the dirt's top face.
        assertTrue(client.playerController.isPathClear(builder, creative, stone, ground, Direction3.UP, new Vec3(5.5, 21, 5.5)));
        assertSame(Blocks.stone, creative.getBlockState(ground.up()).getStorage());
        // In creative mode the stack keeps all 5.
        assertEquals(5, stone.stackSize);
    }

    @Test
    void aVariantBlockItemPlacesAndNamesItsColour() {
        ItemStack red = new ItemStack(Blocks.STAINED_CLAY, 1, 14);
        // Metadata 14 maps to 14, and the name ends in ".red".
        assertEquals(14, red.getItem().getMetadata(red.getItemDamage()));
        assertTrue(red.getItem().getUnlocalizedName(red).endsWith(".red"));
    }

    @Test
    void onlyTheGrassAndFernTallPlantItemsTakeTheGrassTint() {
        BlockType2 item = BlockType2.fromBlock(BlockState2.getBlockFromName("double_plant"));
        assertEquals(ColorTable.packColor(0.5, 1.0), item.getColorFromItemstack(new ItemStack(item, 1, 3), 0));
        // Metadata 3 takes the tint. Metadata 0 gets 16777215, which is 0xFFFFFF, so no tint.
        assertEquals(16777215, item.getColorFromItemstack(new ItemStack(item, 1, 0), 0));
    }
}
