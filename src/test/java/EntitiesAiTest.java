/*
 * Drives mobs, players and AI goals inside small live worlds, among them paths, target choice,
 * breathing, thrown things, villages, riding, falls and armour, spawning from a biome list,
 * selector predicates, attribute nodes and a client moving a player with its keys.
 * Bootstrap.initialize runs once before every case. floor() gives each case a fresh World2 with
 * its Random seeded 1 and a stone floor, and spawn places an entity, seeds its Random from its
 * position and adds it, so runs repeat. Time moves through tick, through loops capped at a tick
 * count that stop once the awaited event happens, or through direct calls to a goal's check and
 * tick methods.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntitiesAiTest {

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    /** A world with a stone floor at y 63 from -12 to 20 on x and z. */
    private static World2 floor() {
        World2 world = new World2(1L, false);
        // Seeding the world's Random makes its draws repeat between runs.
        world.rand.setSeed(1L);
        // The floor is 33 by 33 blocks at y 63, so anything spawned at y 64 stands on it.
        fill(world, -12, 63, -12, 20, 63, 20, Blocks.stone.getDefaultState());
        return world;
    }

    private static void fill(World2 world, int x0, int y0, int z0, int x1, int y1, int z1, DataContainer state) {
        for (BlockPos2 pos : BlockPos2.getAllInBox(new BlockPos2(x0, y0, z0), new BlockPos2(x1, y1, z1))) {
            world.setBlockState(pos, state);
        }
    }

    /**
     * The position is set before spawnEntity so the entity joins the world in place; its Random is
     * seeded from the bits of x * 31 + z, for example 16.0 at x and z 0.5, which differs by spot
     * but not between runs.
     */
    private static <T extends Entity3> T spawn(World2 world, T entity, double x, double y, double z) {
        entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        entity.rand.setSeed(Double.doubleToLongBits(x * 31.0 + z));
        world.spawnEntity(entity);
        return entity;
    }

    private static void tick(World2 world, int ticks) {
        for (int i = 0; i < ticks; ++i) {
            world.tick();
        }
    }

    @Test
    void pathsGoAroundAWallThroughAnOpenDoorAndNotIntoAClosedBox() {
        World2 world = floor();
        MobEntity2 zombie = spawn(world, new MobEntity2(world), 0.5, 64, 0.5);
        zombie.onGround = true;
        DataContainer stone = Blocks.stone.getDefaultState();
        // A wall two high at x 5 from z -4 to 4 blocks the straight line, so the path must reach
        // (10, 64, 0) with more than 11 points.
        fill(world, 5, 64, -4, 5, 65, 4, stone);
        Path around = zombie.getNavigator().getPathTo(10, 64, 0);
        assertTrue(around.endsAt(new Vec3(10, 64, 0)));
        assertTrue(around.size() > 11);
        fill(world, 5, 64, -12, 5, 65, 20, stone);
        DataContainer door = Blocks.doorBlock.getDefaultState();
        // With the wall across the whole floor, a closed door at z 0 and 1 leaves no way through.
        fill(world, 5, 64, 0, 5, 65, 1, door);
        assertFalse(zombie.getNavigator().getPathTo(10, 64, 0).endsAt(new Vec3(10, 64, 0)));
        fill(world, 5, 64, 0, 5, 65, 1, door.with(DoorBlock.OPEN, true));
        Path through = zombie.getNavigator().getPathTo(10, 64, 0);
        assertTrue(through.endsAt(new Vec3(10, 64, 0)));
        // Through the open door the path runs straight along x 0 to 10, which is exactly 11
        // points.
        assertEquals(11, through.size());
        // A stone cube from -8 to -4, hollowed from -7 to -5 at y 65 to 67, encloses the target;
        // null or a path stopping short both pass.
        fill(world, -8, 64, -8, -4, 68, -4, stone);
        fill(world, -7, 65, -7, -5, 67, -5, Blocks.air.getDefaultState());
        Path box = zombie.getNavigator().getPathTo(-6, 65, -6);
        assertTrue(box == null || !box.endsAt(new Vec3(-6, 65, -6)));
    }

    @Test
    void panicStartsWhenHurtAndStopsWithoutAPath() {
        World2 world = floor();
        PigEntity pig = spawn(world, new PigEntity(world), 0.5, 64, 0.5);
        // Task entry 0 is the panic task; it runs inside world ticks, so each change is read one
        // tick later.
        ProbeTask panic = (ProbeTask) ((ItemEntry) pig.tasks.getItems().get(0)).item;
        tick(world, 3);
        assertFalse(pig.tasks.isRunning(panic));
        pig.attackEntityFrom(DamageSource.causeMobDamage(new MobEntity2(world)), 1.0F);
        tick(world, 1);
        assertTrue(pig.tasks.isRunning(panic));
        pig.getNavigator().clearPath();
        tick(world, 1);
        assertFalse(pig.tasks.isRunning(panic));
    }

    /**
     * The spectator 2 blocks away is passed over; the zombie must pick the player 5 blocks off
     * over the one 12 off, and switch to the far one only after the near one dies.
     */
    @Test
    void zombieTargetsTheNearestVisiblePlayerAndMovesOnWhenItDies() {
        World2 world = floor();
        MobEntity2 zombie = spawn(world, new MobEntity2(world), 0.5, 64, 0.5);
        PathContext watcher = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "w")), 2.5, 64, 0.5);
        watcher.setSpectator(true);
        PathContext near = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "n")), 5.5, 64, 0.5);
        PathContext far = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "f")), 0.5, 64, 12.5);
        for (int i = 0; i < 300 && zombie.getAttackTarget() == null; ++i) {
            world.tick();
        }
        assertSame(near, zombie.getAttackTarget());
        near.setDead();
        for (int i = 0; i < 300 && zombie.getAttackTarget() != far; ++i) {
            world.tick();
        }
        assertSame(far, zombie.getAttackTarget());
    }

    @Test
    void tameGuardSearchesOnlyWhenOwnedAndWaterMobsSuffocateOnLand() {
        World2 world = floor();
        Tameable pet = spawn(world, new Tameable(world) { }, 0.5, 64, 0.5);
        spawn(world, new Player(world), 3.5, 64, 0.5);
        OwnerCheckGoal guard = new OwnerCheckGoal(pet);
        // Nothing is found while the pet has no owner name; once it is named, up to 200 calls are
        // allowed before one must succeed.
        assertFalse(guard.searchForTarget());
        pet.setOwnerName("owner");
        boolean found = false;
        for (int i = 0; i < 200 && !found; ++i) {
            found = guard.searchForTarget();
        }
        assertTrue(found);
        assertFalse(new SourceGuard(pet, Player.class, false, null).searchForTarget());
        BreathingMob squid = spawn(world, new BreathingMob(world) { }, 8.5, 64, 8.5);
        // Air drops by one per tick on land: 1 - 20 = -19 after 20 ticks with health still 20, and
        // the 21st tick must do damage.
        squid.setAir(1);
        tick(world, 20);
        assertEquals(20.0F, squid.getHealth());
        assertEquals(-19, squid.getAir());
        tick(world, 1);
        assertTrue(squid.getHealth() < 20.0F);
    }

    /**
     * A level 2 water block counts as in water but leaves the pig's air full; a full WATER block
     * in its place must start using air within 30 ticks.
     */
    @Test
    void airRunsDownOnlyWhileTheEyesAreUnderTheWater() {
        World2 world = floor();
        fill(world, 7, 64, 7, 9, 64, 9, Blocks.stone.getDefaultState());
        BlockPos2 pool = new BlockPos2(8, 64, 8);
        world.setBlockState(pool, Blocks.WATER.getDefaultState().with(BaseBlock.LEVEL, 2));
        PigEntity pig = spawn(world, new PigEntity(world), 8.5, 64, 8.5);
        tick(world, 30);
        assertTrue(pig.isInWater());
        assertEquals(pig.getMaxAir(), pig.getAir());
        world.setBlockState(pool, Blocks.WATER.getDefaultState());
        tick(world, 30);
        assertTrue(pig.getAir() < pig.getMaxAir());
    }

    /**
     * The thing spawned at y 70 must break within 100 ticks between y 63 and 66 and leave orbs;
     * the snowball must hit the target 4 blocks along z within 10 ticks for exactly 3 damage.
     */
    @Test
    void thrownThingsFallHitAndDrop() {
        World2 world = floor();
        MobWithExperience bottle = spawn(world, new MobWithExperience(world, 0.5, 70, 0.5), 0.5, 70, 0.5);
        for (int i = 0; i < 100 && !bottle.isDead; ++i) {
            world.tick();
        }
        assertTrue(bottle.isDead);
        assertTrue(bottle.posY > 63 && bottle.posY < 66);
        assertFalse(world.getEntitiesWithinAABB(ExperienceOrb.class, new BoundingBox(-5, 60, -5, 5, 70, 5)).isEmpty());
        VulnerableMob target = spawn(world, new VulnerableMob(world) { }, 0.5, 64, 4.5);
        PathContext thrower = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "t")), 0.5, 64, 0.5);
        PathEntity snowball = spawn(world, new PathEntity(world, thrower), 0.5, 65, 0.5);
        tick(world, 10);
        assertTrue(snowball.isDead);
        assertEquals(target.getMaxHealth() - 3.0F, target.getHealth());
    }

    @Test
    void aClampingEffectsEndBringsHealthDownToTheMaximum() {
        PigEntity pig = new PigEntity(new World2(1L, false));
        pig.setMaxHealth(4.0F);
        // With max health set to 4, releasing the health_boost setting must bring health down to
        // exactly 4.
        new ClampedRangeSetting(21, new ResourceLocation("health_boost"), false, 0).releaseSlot(pig, null, 0);
        assertEquals(4.0F, pig.getHealth());
    }

    /**
     * Each door is added twice but counted once, giving doors at x 0, 4 and 8 and a centre at x 4;
     * range from there reaches x 30 but not x 40.
     */
    @Test
    void villageCountsItsDoorsAndItsAnimalsTurnOnItsAggressor() {
        World2 world = floor();
        Village village = new Village();
        world.villages.add(village);
        for (int i = 0; i < 3; ++i) {
            village.addDoor(new BlockPos2(i * 4, 64, 0));
            village.addDoor(new BlockPos2(i * 4, 64, 0));
        }
        tick(world, 5);
        assertEquals(3, village.getDoorCount());
        assertEquals(new BlockPos2(4, 64, 0), village.getCenter());
        assertEquals(5, village.getTicksSinceDoorAdded());
        assertTrue(village.isInRange(new BlockPos2(30, 64, 0)) && !village.isInRange(new BlockPos2(40, 64, 0)));
        PigEntity pig = spawn(world, new PigEntity(world), 2.5, 64, 0.5);
        // The pig's defence goal has no cause until the zombie is an aggressor of the village, and
        // after stop the zombie is still its target.
        NearestTargetGoal defend = new NearestTargetGoal(pig);
        assertFalse(defend.shouldExecute());
        MobEntity2 zombie = spawn(world, new MobEntity2(world), 6.5, 64, 0.5);
        village.addAggressor(zombie);
        assertTrue(defend.shouldExecute());
        defend.stop();
        assertSame(zombie, pig.getAttackTarget());
        assertTrue(world.getSpawnAreas().findNearest(new BlockPos2(100, 64, 0), 0) == null);
    }

    /**
     * Without a path the check never passes. Each moveTo then gives it a chance, capped at 1000
     * tries; once active, the path ends at the door at x 8, 7.5 blocks away against 12.5 for the
     * one at x -12, and standing there the task must not start again.
     */
    @Test
    void aWalkingVillagerTurnsToItsVillagesNearestDoorButNotAgainToTheSameOne() {
        World2 world = floor();
        VillagerEntity villager = spawn(world, new VillagerEntity(world), 0.5, 64, 0.5);
        Village village = new Village();
        village.addDoor(new BlockPos2(8, 64, 0));
        village.addDoor(new BlockPos2(-12, 64, 0));
        world.villages.add(village);
        HarvestTargetTask task = new HarvestTargetTask(villager);
        tick(world, 3);
        villager.getNavigation().clearPath();
        for (int i = 0; i < 300; ++i) {
            assertFalse(task.checkActive());
        }
        int tries = 0;
        do {
            villager.getNavigation().moveTo(0.5, 64, 6.5, 1.0);
            assertTrue(++tries < 1000);
        } while (!task.checkActive());
        task.onActivate();
        Cell2 end = villager.getNavigation().getPath().getFinalPathPoint();
        assertTrue(task.isActive() && end.x == 8 && end.z == 0);
        task.onDeactivate();
        villager.setPosition(7.5, 64, 0.5);
        for (int i = 0; i < 300; ++i) {
            villager.getNavigation().moveTo(0.5, 64, 6.5, 1.0);
            assertFalse(task.checkActive());
        }
    }

    /**
     * The stone pen, two high with its inside cleared, keeps the villagers together. At 3
     * residents the goal never starts in 5000 checks; at 2 a third villager, a child, must appear
     * in the pen within 6000 ticks.
     */
    @Test
    void villagersBreedOnlyWhileTheirVillageHasRoom() {
        World2 world = floor();
        fill(world, -2, 64, -2, 4, 65, 3, Blocks.stone.getDefaultState());
        fill(world, -1, 64, -1, 3, 65, 2, Blocks.airBlock.getDefaultState());
        Village village = new Village();
        world.villages.add(village);
        for (int i = 0; i < 10; ++i) {
            village.addDoor(new BlockPos2(i, 64, 10));
        }
        VillagerEntity villager = spawn(world, new VillagerEntity(world), 0.5, 64, 0.5);
        spawn(world, new VillagerEntity(world), 1.5, 64, 0.5);
        village.setResidentCount(3);
        MountFollowGoal goal = new MountFollowGoal(villager);
        boolean started = false;
        for (int i = 0; i < 5000; ++i) {
            started |= goal.checkActive();
        }
        assertFalse(started);
        village.setResidentCount(2);
        BoundingBox pen = new BoundingBox(-2, 63, -2, 4, 66, 3);
        for (int i = 0; i < 6000 && world.getEntitiesWithinAABB(VillagerEntity.class, pen).size() < 3; ++i) {
            world.tick();
        }
        List<VillagerEntity> villagers = world.getEntitiesWithinAABB(VillagerEntity.class, pen);
        assertEquals(3, villagers.size());
        assertTrue(villagers.stream().anyMatch(VillagerEntity::isChild));
    }

    @Test
    void anUntamedCreatureThrowsItsFirstRiderOffAndGrowsUsedToRiders() {
        World2 world = floor();
        Creature2 horse = spawn(world, new Creature2(world), 0.5, 64, 0.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "r")), 0.5, 64, 0.5);
        player.mountEntity(horse);
        // The ride is linked from both sides; within 2000 ticks the rider must be thrown, the
        // creature still untamed and its temper 5.
        horse.rider = player;
        for (int i = 0; i < 2000 && horse.rider != null; ++i) {
            world.tick();
        }
        assertTrue(horse.rider == null && !player.isRiding() && !horse.isTame());
        assertEquals(5, horse.getTemper());
    }

    @Test
    void byDayAnOcelotSitsOnAChestNobodyUsesAndHoldsItOpen() {
        World2 world = floor();
        world.setBlockState(new BlockPos2(4, 63, 0), Blocks.CHEST.getDefaultState());
        ((TileEntityChest) (Object) world.getTileEntity(new BlockPos2(4, 63, 0))).numPlayersUsing = 1;
        world.setBlockState(new BlockPos2(0, 63, 6), Blocks.CHEST.getDefaultState());
        MobEntity ocelot = spawn(world, new MobEntity(world), 0.5, 64, 0.5);
        for (int i = 0; i < 400 && !ocelot.isChestOpen(); ++i) {
            world.tick();
        }
        assertTrue(ocelot.isChestOpen());
        assertEquals(new BlockPos2(0, 64, 6), new BlockPos2(ocelot));
    }

    @Test
    void hurtByGoalAlertsItsKindAndATameOneSparesItsOwner() {
        World2 world = floor();
        // Both pets share this local class, so they count as the same kind for the alert; the tick
        // lets the second join before the first is hurt.
        class Pet extends Tameable {
            Pet(World2 world) {
                super(world);
            }
        }
        Tameable pet = spawn(world, new Pet(world), 0.5, 64, 0.5);
        Tameable other = spawn(world, new Pet(world), 2.5, 64, 0.5);
        tick(world, 1);
        PathContext owner = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "o")), 4.5, 64, 0.5);
        OwnerStateHandler goal = new OwnerStateHandler(pet);
        assertFalse(goal.shouldExecute());
        pet.attackEntityFrom(DamageSource.causeMobDamage(owner), 1.0F);
        assertTrue(goal.shouldExecute());
        goal.startExecuting();
        assertSame(owner, pet.getAttackTarget());
        assertSame(owner, other.getAttackTarget());
        // Once the second pet belongs to "o", the name of the player who hurt the first,
        // applyState must leave it without a target.
        other.setOwnerName("o");
        goal.applyState(other, owner);
        assertSame(null, other.getAttackTarget());
    }

    @Test
    void aWatcherLooksAtTheNearestInRangeOnly() {
        World2 world = floor();
        SpawnedEntity chick = spawn(world, new SpawnedEntity(world), 0.5, 64, 0.5);
        // A player 4 blocks away is inside the range of 6.0; after one tick the look helper must
        // be dirty and the goal active at level 3.
        PassiveMobEntity watch = new PassiveMobEntity(chick, Player2.class, 6.0F, 1.0F);
        assertFalse(watch.checkActive());
        spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 4.5, 64, 0.5);
        assertTrue(watch.checkActive());
        watch.onActivate();
        watch.onTick();
        assertTrue(chick.getLookHelper().isDirty() && watch.isActive() && watch.getLevel() == 3);
    }

    /**
     * Until the other villager is hurt, ten ticks throw nothing; after the thrower hurts it, 3 of
     * the 7 in slot 1 fly out towards positive z and 4 remain.
     */
    @Test
    void aVillagerThrowsHalfItsSurplusForwardToAnAngryOneItWatches() {
        World2 world = floor();
        VillagerEntity thrower = spawn(world, new VillagerEntity(world), 0.5, 64, 0.5);
        VillagerEntity hurt = spawn(world, new VillagerEntity(world), 0.5, 64, 2.5);
        thrower.inventory.setStack(1, new ItemStack(Blocks2.blockOne, 7, 0));
        SlimeAttackGoal goal = new SlimeAttackGoal(thrower);
        for (int tries = 0; !goal.checkActive(); ++tries) {
            assertTrue(tries < 1000);
        }
        thrower.setAttackTarget(hurt);
        goal.onActivate();
        for (int i = 0; i < 10; ++i) {
            goal.onTick();
        }
        assertTrue(world.loadedEntityList.stream().noneMatch(Particle3.class::isInstance));
        hurt.attackEntityFrom(DamageSource.causeMobDamage(thrower), 1.0F);
        goal.onActivate();
        for (int i = 0; i < 10; ++i) {
            goal.onTick();
        }
        Particle3 thrown = (Particle3) Iterables.find(world.loadedEntityList, Particle3.class::isInstance);
        assertEquals(3, thrown.getStack().stackSize);
        assertEquals(4, thrower.getInventory().getStack(1).stackSize);
        assertTrue(thrown.motionY > 0.09 && thrown.motionZ > 0.29);
    }

    /**
     * Only the node whose curve reports isValid true turns dirty, and its elapsed time must read
     * 6.0. "SPEED" finds "Speed" regardless of case, while "LUCK" returns null because that curve
     * is not a NamedCurve.
     */
    @Test
    void attributeNodesOfWatchedCurvesAloneTurnDirtyAndNamedOnesAreFoundInAnyCase() {
        NodeRegistry registry = new NodeRegistry();
        EntityRegistry watched = registry.registerNode(new NamedTestCurve("Speed", true));
        EntityRegistry plain = registry.registerNode(new TestCurve("Luck", false));
        watched.setSpeed(2.0);
        plain.setSpeed(0.5);
        watched.addEntity(new Entity5(UUID.randomUUID(), "boost", 1.0, 0));
        watched.addEntity(new Entity5(UUID.randomUUID(), "double", 1.0, 2));
        assertEquals(List.of(watched), List.copyOf(registry.getDirtyNodes()));
        assertEquals(6.0, watched.getElapsedTime());
        assertSame(watched, registry.findNode("SPEED"));
        assertEquals(null, registry.findNode("LUCK"));
    }

    /**
     * The identity function with period 0 and copy returning itself; isValid returns the watched
     * flag, which decides whether a node turns dirty.
     */
    private static class TestCurve implements Curve {
        private final String name;
        private final boolean watched;

        TestCurve(String name, boolean watched) {
            this.name = name;
            this.watched = watched;
        }

        public Curve copy() { return this; }
        public double valueAt(double x) { return x; }
        public String getName() { return this.name; }
        public boolean isValid() { return this.watched; }
        public double getPeriod() { return 0.0; }
    }

    /**
     * Adds only the NamedCurve type, which lets findNode find the node by name.
     */
    private static class NamedTestCurve extends TestCurve implements NamedCurve {
        NamedTestCurve(String name, boolean watched) {
            super(name, watched);
        }
    }

    /**
     * The chick, age -24000, has grown chickens 6 blocks east and 7 south; its follow task, entry
     * 1, must target the nearer one, the grown one's must not run, and at 2 blocks, inside three,
     * the follow ends.
     */
    @Test
    void aChickFollowsTheNearestGrownChickenBeyondThreeBlocks() {
        World2 world = floor();
        SpawnedEntity chick = spawn(world, new SpawnedEntity(world), 0.5, 64, 0.5);
        chick.setAge(-24000);
        SpawnedEntity near = spawn(world, new SpawnedEntity(world), 6.5, 64, 0.5);
        spawn(world, new SpawnedEntity(world), 0.5, 64, 7.5);
        NearestTargetTask follow = (NearestTargetTask) ((ItemEntry) chick.tasks.getItems().get(1)).item;
        NearestTargetTask grown = (NearestTargetTask) ((ItemEntry) near.tasks.getItems().get(1)).item;
        tick(world, 3);
        assertTrue(chick.tasks.isRunning(follow) && !near.tasks.isRunning(grown));
        assertSame(near, follow.target);
        near.setPosition(chick.posX + 2.0, 64, chick.posZ);
        assertFalse(follow.isActive());
    }

    /**
     * The target x -1.5 and z 2.5 falls in cell (-2, 64, 2). The player 2 blocks away stays
     * unhurt, while the one 7 away loses 5 health only after more than 80 ticks.
     */
    @Test
    void guardianBeamsAPlayerBeyondThreeBlocksOnceItHasLockedOn() {
        World2 world = floor();
        fill(world, -3, 64, -3, 3, 65, 3, Blocks.WATER.getDefaultState());
        GuardianEntity guardian = spawn(world, new GuardianEntity(world), 0.5, 64.1, 0.5);
        tick(world, 10);
        Cell2 end = guardian.getNavigator().getPathTo(-1.5, 64, 2.5).getFinalPathPoint();
        assertEquals(List.of(-2, 64, 2), List.of(end.x, end.y, end.z), "a path through the water");
        PathContext near = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "n")), 2.5, 64, 0.5);
        PathContext far = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "f")), 7.5, 64, 0.5);
        int ticks = 0;
        for (; ticks < 400 && far.getHealth() == 20.0F; ++ticks) {
            world.tick();
        }
        assertTrue(ticks > 80);
        assertEquals(20.0F - 5.0F, far.getHealth(), 1.0E-4);
        assertEquals(20.0F, near.getHealth());
    }

    /**
     * A fireball must appear within 20 blocks, the player 8 blocks off must be hurt within 400
     * ticks, and the blaze must stay more than 2 blocks away, squared distance 4.
     */
    @Test
    void blazeShootsFireballsThatHurtAPlayerInRange() {
        World2 world = floor();
        BlazeEntity blaze = spawn(world, new BlazeEntity(world), 0.5, 64, 0.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 8.5, 64, 0.5);
        boolean shot = false;
        for (int i = 0; i < 400 && player.getHealth() == 20.0F; ++i) {
            world.tick();
            shot |= !world.getEntitiesWithinAABB(EntityFireball.class, blaze.getBoundingBox().expand(20, 20, 20)).isEmpty();
        }
        assertTrue(shot && player.getHealth() < 20.0F);
        assertTrue(blaze.getDistanceSqToEntity(player) > 4.0);
    }

    /**
     * Water at y 61 and 62 covers 129 by 129 blocks, and the biome keeps a single creature entry,
     * so any mob spawned is a JitterBody; within 20 spawn rounds one must appear, in water.
     */
    @Test
    void aMobThePlacementTablePutsInWaterSpawnsInTheWaterFromTheAnimalList() {
        World2 world = new World2(1L, false);
        world.rand.setSeed(1L);
        for (BlockPos2 pos : BlockPos2.getAllInBox(new BlockPos2(-64, 61, -64), new BlockPos2(64, 62, 64))) {
            world.setBlockState(pos, Blocks.WATER.getDefaultState(), 0);
        }
        Biome biome = new Biome(254);
        biome.monsterSpawns.clear();
        biome.waterCreatureSpawns.clear();
        biome.creatureSpawns.clear();
        biome.creatureSpawns.add(new Biome.BiomeEntry(JitterBody.class, 10, 4, 4));
        world.setBiome(biome);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 0.5, 63, 0.5);
        for (int i = 0; i < 20 && world.getEntitiesOfClass(JitterBody.class, player.getBoundingBox().expand(64, 8, 64)).isEmpty(); ++i) {
            SpawnPlacement.spawnMobs(world, List.of(player));
        }
        List<JitterBody> squids = world.getEntitiesOfClass(JitterBody.class, player.getBoundingBox().expand(64, 8, 64));
        assertFalse(squids.isEmpty());
        assertTrue(squids.get(0).isInWater());
    }

    /**
     * The child, age -24000 and 4 blocks off, must come within 2 blocks before the golem's rose
     * counter reaches 0, before tick 399.
     */
    @Test
    void aVillagersChildTakesTheFlowerAGolemHoldsOutByDay() {
        World2 world = floor();
        IronGolemEntity golem = spawn(world, new IronGolemEntity(world), 0.5, 64, 0.5);
        VillagerEntity child = spawn(world, new VillagerEntity(world), 4.5, 64, 0.5);
        child.setAge(-24000);
        golem.setSummoning(true);
        int ticks = 0;
        for (; ticks < 400 && golem.getHoldRoseTick() > 0; ++ticks) {
            world.tick();
        }
        assertTrue(ticks < 399 && child.getDistanceSqToEntity(golem) < 4.0);
    }

    /**
     * At size 2 the slime must target the player 6 blocks off, rise above y 64.5 and hurt the
     * player within 200 ticks.
     */
    @Test
    void slimeHopsAtThePlayerItTargetsAndHurtsItOnTouch() {
        World2 world = floor();
        Player slime = spawn(world, new Player(world), 0.5, 64, 0.5);
        slime.setSlimeSize(2);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 6.5, 64, 0.5);
        double highest = 0.0;
        for (int i = 0; i < 200 && player.getHealth() == 20.0F; ++i) {
            world.tick();
            highest = Math.max(highest, slime.posY);
        }
        assertSame(player, slime.getAttackTarget());
        assertTrue(highest > 64.5);
        assertTrue(player.getHealth() < 20.0F);
    }

    /**
     * Within 300 ticks the creeper must be dead, the player hurt and the floor block at (0, 63, 0)
     * air.
     */
    @Test
    void creeperNearItsTargetLightsItsFuseAndExplodes() {
        World2 world = floor();
        Player3 creeper = spawn(world, new Player3(world), 0.5, 64, 0.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 2.5, 64, 0.5);
        for (int i = 0; i < 300 && creeper.isAlive(); ++i) {
            world.tick();
        }
        assertFalse(creeper.isAlive());
        assertTrue(player.getHealth() < 20.0F);
        assertTrue(world.isAirBlock(new BlockPos2(0, 63, 0)));
    }

    /**
     * A single hit must be accepted and destroy the crystal at once; the blast hurts the player 4
     * blocks off and clears the floor.
     */
    @Test
    void aHitCrystalExplodesAndHurtsWhatIsNear() {
        World2 world = floor();
        Mob2 crystal = spawn(world, new Mob2(world), 0.5, 64, 0.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 4.5, 64, 0.5);
        assertTrue(crystal.attackEntityFrom(DamageSource.NONE, 1.0F));
        assertTrue(crystal.isDead);
        assertTrue(player.getHealth() < 20.0F);
        assertTrue(world.isAirBlock(new BlockPos2(0, 63, 0)));
    }

    /**
     * From (0.5, 66, 0.5) to (30, 64, 40) the flat offset (29.5, 39.5) is about 49.3 long; scaled
     * to 12 it is (7.18, 9.61), giving x 7.68 and z 10.11, with y 66 + 8 = 74.
     */
    @Test
    void aThrownEyeFliesTwelveBlocksTowardsAFarTargetAndEndsAfterEightyTicks() {
        World2 world = floor();
        DrifterEntity eye = spawn(world, new DrifterEntity(world), 0.5, 66, 0.5);
        eye.readSpawnPacket(new BlockPos2(30, 64, 40));
        tick(world, 80);
        assertFalse(eye.isDead);
        // A far target is cut to 12 blocks in its direction and 8 above the start.
        assertTrue(eye.getDistanceSq(7.68, 74.0, 10.11) < 1.0);
        tick(world, 1);
        assertTrue(eye.isDead);
    }

    /**
     * The leash moves from the player to a knot at the fence; 102 ticks after the fence goes, the
     * knot is dead, the pig free and an item lies within 2 blocks of it.
     */
    @Test
    void aLeadTiesAMobToThePlayerThenToAKnotThatFallsWithItsFence() {
        World2 world = floor();
        BlockPos2 fence = new BlockPos2(3, 64, 0);
        world.setBlockState(fence, BlockState2.getBlockFromName("fence").getDefaultState());
        PigEntity pig = spawn(world, new PigEntity(world), 0.5, 64, 0.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 1.5, 64, 0.5);
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Blocks2.LEAD, 1);
        assertTrue(pig.interactFirst(player));
        assertSame(player, pig.getLeashHolder());
        assertTrue(ProximityRule.checkNearbyEntities(player, world, fence));
        HangingKnotEntity knot = HangingKnotEntity.findAtPosition(world, fence);
        assertSame(knot, pig.getLeashHolder());
        world.setBlockToAir(fence);
        tick(world, 102);
        assertTrue(knot.isDead);
        assertFalse(pig.isLeashed());
        assertFalse(world.getEntitiesWithinAABB(Particle3.class, pig.getBoundingBox().expand(2, 2, 2)).isEmpty());
    }

    /**
     * On HARD the spider half a block away poisons within 2 ticks; 301 ticks after its death the
     * poison is gone and health is under 18.
     */
    @Test
    void caveSpiderBitesPoisonOnHardAndThePoisonWearsOff() {
        World2 world = floor();
        world.getInfo().setStyle(Dimension.HARD);
        HostileMob spider = spawn(world, new HostileMob(world), 0.5, 64, 0.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 1.0, 64, 0.5);
        spider.setAttackTarget(player);
        tick(world, 2);
        assertTrue(player.isPotionActive(NumericValue.poison));
        spider.setDead();
        tick(world, 301);
        assertFalse(player.isPotionActive(NumericValue.poison));
        assertTrue(player.getHealth() < 18.0F);
    }

    /**
     * The rabbit starts at squared distance 18 from the player and must hop above y 64.2 and pass
     * 50, about 7.1 blocks; the killer rabbit must target and hurt the player.
     */
    @Test
    void rabbitHopsAwayFromAPlayerAndTheKillerOneBitesIt() {
        World2 world = floor();
        Brute rabbit = spawn(world, new Brute(world), 0.5, 64, 0.5);
        Brute killer = spawn(world, new Brute(world, true), 0.5, 64, 6.5);
        PathContext player = spawn(world, new PathContext(world, new GameProfile(UUID.randomUUID(), "p")), 3.5, 64, 3.5);
        double farthest = 0.0;
        boolean hopped = false;
        for (int i = 0; i < 200; ++i) {
            world.tick();
            farthest = Math.max(farthest, rabbit.getDistanceSqToEntity(player));
            hopped |= rabbit.posY > 64.2;
        }
        assertTrue(hopped);
        assertTrue(farthest > 50.0);
        assertSame(player, killer.getAttackTarget());
        assertTrue(player.getHealth() < 20.0F);
    }

    @Test
    void ghastFloatsWhereItsFlightTakesIt() {
        World2 world = floor();
        FlyingEntity2 ghast = spawn(world, new FlyingEntity2(world), 0.5, 80, 0.5);
        tick(world, 100);
        assertTrue(ghast.posY > 60.0);
        assertTrue(ghast.getDistanceSq(0.5, 80, 0.5) > 1.0);
    }

    /**
     * A drop from y 69.5 to the floor top at 64 is 5.5 blocks and must leave the pig standing with
     * 8 health.
     */
    @Test
    void gravityAndCollisionStopAFallOnTheFloorAndTheFallHurts() {
        World2 world = floor();
        PigEntity pig = spawn(world, new PigEntity(world), 3.5, 69.5, 3.5);
        tick(world, 40);
        assertEquals(64.0, pig.posY, 1.0E-6);
        assertTrue(pig.onGround);
        assertEquals(8.0F, pig.getHealth());
    }

    /**
     * With a fall distance of 20 already set, landing in water must leave health at 10.
     */
    @Test
    void aFallEndingInWaterDoesNotHurt() {
        World2 world = floor();
        world.setBlockState(new BlockPos2(3, 64, 3), Blocks.WATER.getDefaultState());
        PigEntity pig = spawn(world, new PigEntity(world), 3.5, 64.5, 3.5);
        pig.fallDistance = 20.0F;
        tick(world, 10);
        assertTrue(pig.onGround);
        assertEquals(10.0F, pig.getHealth());
    }

    /**
     * Armour cuts 10 damage to 10 * 23 / 25 = 9.2, leaving 10.8. The next hit falls inside the
     * hurt resistance window and is refused; once that is reset, a fall hit equal to the remaining
     * health kills, and 21 ticks later the zombie has left the list.
     */
    @Test
    void armourLowersDamageUntilUnblockableDamageKills() {
        World2 world = floor();
        MobEntity2 zombie = spawn(world, new MobEntity2(world), 0.5, 64, 0.5);
        assertTrue(zombie.attackEntityFrom(DamageSource.causeMobDamage(zombie), 10.0F));
        assertEquals(20.0F - 10.0F * 23 / 25, zombie.getHealth(), 1.0E-4);
        assertFalse(zombie.attackEntityFrom(DamageSource.NONE, 5.0F));
        zombie.hurtResistantTime = 0;
        assertTrue(zombie.attackEntityFrom(DamageSource.fall, zombie.getHealth()));
        assertFalse(zombie.isAlive());
        tick(world, 21);
        assertFalse(world.loadedEntityList.contains(zombie));
    }

    /**
     * isFlagged drops only the spectator, isReady only the dead pig, and isRootNode the dead pig
     * plus the rider with previousLink set. The range from 170 to -10 keeps yaws 350 and 170 but
     * not 90; IntRangePredicate(5, -1) keeps only the player at level 5.
     */
    @Test
    void selectorPredicatesPickFromAMixedList() {
        World2 world = floor();
        PathContext spectator = new PathContext(world, new GameProfile(UUID.randomUUID(), "s"));
        spectator.setSpectator(true);
        PigEntity dead = new PigEntity(world);
        dead.setDead();
        PigEntity rider = new PigEntity(world);
        rider.previousLink = dead;
        MobEntity2 zombie = new MobEntity2(world);
        List<Entity3> all = Lists.newArrayList(spectator, dead, rider, zombie);
        assertEquals(List.of(dead, rider, zombie), Lists.newArrayList(Iterables.filter(all, EntityPredicates.isFlagged)));
        assertEquals(List.of(spectator, rider, zombie), Lists.newArrayList(Iterables.filter(all, EntityPredicates.isReady)));
        assertEquals(List.of(spectator, zombie), Lists.newArrayList(Iterables.filter(all, EntityPredicates.isRootNode)));
        spectator.yaw = 350.0F;
        rider.yaw = 170.0F;
        zombie.yaw = 90.0F;
        assertEquals(List.of(spectator, rider), Lists.newArrayList(Iterables.filter(all, new FloorRangePredicate(170, -10))));
        TrackedPlayer player = new TrackedPlayer(world, new GameProfile(null, "p"));
        player.level = 5;
        all.add(player);
        assertEquals(List.of(player), Lists.newArrayList(Iterables.filter(all, new IntRangePredicate(5, -1))));
    }

    /**
     * Holding a helmet, the predicate keeps the armour stand and the bare player and drops the
     * player whose slot 4 is filled, along with the zombie and the pig.
     */
    @Test
    void armourPredicateTakesOnlyWearersWithTheSlotFree() {
        World2 world = floor();
        ItemStack helmet = new ItemStack(new ArmorItem(0));
        Marker3 stand = new Marker3(world);
        PathContext bare = new PathContext(world, new GameProfile(UUID.randomUUID(), "b"));
        PathContext helmeted = new PathContext(world, new GameProfile(UUID.randomUUID(), "h"));
        helmeted.setInventorySlot(4, new ItemStack(new ArmorItem(0)));
        MobEntity2 zombie = new MobEntity2(world);
        PigEntity pig = new PigEntity(world);
        List<Entity3> all = Lists.newArrayList(stand, bare, helmeted, zombie, pig);
        assertEquals(List.of(stand, bare), Lists.newArrayList(Iterables.filter(all, new EntityPredicate(helmet))));
    }

    /**
     * The username argument becomes the player's name, and the player starts on the floor top at y
     * 64. Ten ticks with forward held must carry it past z 1; with attack held, the block below
     * must break within 60 ticks.
     */
    @Test
    void clientJoinsThePlayerThatWalksWithTheKeysAndBreaksTheBlockBelow() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[] {"--username", "Alex"}));
        World2 world = floor();
        PathContext player = client.joinWorld(world);
        assertEquals("Alex", player.getName());
        assertEquals(64.0, player.posY, 1.0E-9);
        client.options.keyForward.flagged = true;
        for (int i = 0; i < 10; ++i) {
            client.tickPlayer();
            world.tick();
        }
        client.options.keyForward.flagged = false;
        assertTrue(player.posZ > 1.0);
        BlockPos2 below = new BlockPos2(player.posX, 63, player.posZ);
        player.setAngles(0.0F, -600.0F);
        client.options.keyAttack.flagged = true;
        for (int i = 0; i < 60 && !world.isAirBlock(below); ++i) {
            client.tickPlayer();
            world.tick();
        }
        assertTrue(world.isAirBlock(below));
        assertEquals(13, EntityTypes.getEntityID(new MobEntity2(world)));
    }

    /**
     * Trading makes the stay goal eligible and being hurt cancels it; hurtResistantTime is reset
     * so the final check depends on the closed screen alone.
     */
    @Test
    void aTradingVillagerHoldsStillForItsCustomerUntilTheTradeCloses() {
        World2 world = floor();
        VillagerEntity villager = spawn(world, new VillagerEntity(world), 0.5, 64, 0.5);
        Player2 buyer = spawn(world, new Player2(world) {}, 2.5, 64, 0.5);
        tick(world, 3);
        ChaseGoal stay = new ChaseGoal(villager);
        assertFalse(stay.checkActive());
        assertTrue(villager.interactFirst(buyer));
        assertTrue(stay.checkActive());
        villager.attackEntityFrom(DamageSource.NONE, 1.0F);
        assertFalse(stay.checkActive());
        villager.hurtResistantTime = 0;
        buyer.closeScreen();
        assertFalse(stay.checkActive());
    }
}
