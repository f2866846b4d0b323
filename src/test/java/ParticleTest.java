import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Particle tests read the manager's count of live particles through getStatistics(), as a decimal
 * string.
 */
class ParticleTest {

    @BeforeAll
    static void registries() {
        // Runs once before every test in the class, so the registries the tests look up are
        // already filled.
        Bootstrap.initialize();
    }

    @Test
    void everyTypeHasAFactoryAndTheWorldsParticleLivesItsLifetime() {
        World2 world = new World2(1L, false);
        Tasks manager = new Tasks(world, null);
        for (ParticleType type : ParticleType.values()) {
            assertTrue(manager.hasFactory(type), type.name());
        }
        // The manager hears about spawns through the world, so it is registered before the heart
        // is spawned.
        world.addWorldAccess(manager);
        world.spawnParticle(ParticleType.HEART, 0.5, 200.0, 0.5, 0.0, 0.0, 0.0);
        assertEquals("1", manager.getStatistics());
        // The heart survives 16 updates and is removed on the 17th.
        for (int tick = 0; tick < 16; ++tick) {
            manager.updateEffects();
        }
        assertEquals("1", manager.getStatistics());
        manager.updateEffects();
        assertEquals("0", manager.getStatistics());
    }

    @Test
    void gravityPullsAParticleDownUntilTheGroundStopsIt() {
        World2 world = new World2(1L, false);
        world.setBlockState(new BlockPos2(0, 64, 0), Blocks.stone.getDefaultState(), 3);
        Particle2 particle = new Particle2(world, 0.5, 67.0, 0.5);
        // With full gravity the particle lands well within 40 ticks of starting three blocks up.
        particle.particleGravity = 1.0F;
        particle.particleMaxAge = 100;
        for (int tick = 0; tick < 40; ++tick) {
            particle.onUpdate();
        }
        assertTrue(particle.onGround);
        // The stone block at y 64 has its top at 65, where the particle rests with its vertical
        // motion zeroed and still alive.
        assertEquals(65.0, particle.posY, 1.0E-9);
        assertEquals(0.0, particle.motionY);
        assertFalse(particle.isDead);
    }

    @Test
    void aDriftingSpeckMovesAlongItsHeadingAndLivesItsTenthOfASecond() {
        World2 world = new World2(1L, false);
        Tasks manager = new Tasks(world, null);
        world.addWorldAccess(manager);
        world.spawnParticle(ParticleType.DRIFT, 0.5, 200.0, 0.5, 0.25, 0.0, 0.0);
        // A drift particle lives through two updates and is gone on the third.
        manager.updateEffects();
        manager.updateEffects();
        assertEquals("1", manager.getStatistics());
        manager.updateEffects();
        assertEquals("0", manager.getStatistics());
        SimpleParticle speck = new SimpleTrailParticle(world, 0.5, 200.0, 0.5, 0.25, 0.0, 0.0);
        speck.onUpdate();
        // One update moves the speck its given horizontal speed, 0.25.
        assertEquals(0.25, Math.hypot(speck.posX - 0.5, speck.posZ - 0.5), 1.0E-6);
    }

    @Test
    void aPickedUpItemFliesToItsCollectorForThreeTicks() {
        new GameClient(Bootstrap.parseConfig(new String[0]));
        World2 world = new World2(1L, false);
        Tasks manager = new Tasks(world, null);
        world.addWorldAccess(manager);
        // The pickup effect counts as one particle for two updates and is removed on the third.
        world.onItemPickup(new Particle2(world, 0.5, 70.0, 0.5), new Particle2(world, 1.5, 70.0, 0.5));
        manager.updateEffects();
        manager.updateEffects();
        assertEquals("1", manager.getStatistics());
        manager.updateEffects();
        assertEquals("0", manager.getStatistics());
    }

    @Test
    void anUnknownTypeIsRefused() {
        Tasks manager = new Tasks(new World2(1L, false), null);
        // An unknown id throws when spawning but only gives null from the type lookup.
        assertThrows(IllegalArgumentException.class, () -> manager.spawnEffectParticle(999, 0, 0, 0, 0, 0, 0));
        assertNull(ParticleType.getParticleFromId(-1));
    }

    @Test
    void aBrokenBlockCracksIntoParticlesOfItsStateAndABarrierStandsStill() throws Exception {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        ModelManager models = new ModelManager(new Textures());
        new ResourceManager(new GameDirectories(new java.io.File("target"), new java.io.File("target/none"), null, null)).accept(models);
        // The client's private blockRenderer is swapped for one over the loaded models, so block
        // particles can find their sprites.
        java.lang.reflect.Field renderer = GameClient.class.getDeclaredField("blockRenderer");
        renderer.setAccessible(true);
        renderer.set(client, new ItemModelRenderer(models.getListener()));
        World2 world = new World2(1L, false);
        Tasks manager = new Tasks(world, null);
        world.addWorldAccess(manager);
        BlockPos2 at = new BlockPos2(0, 64, 0);
        world.setBlockState(at, Blocks.stone.getDefaultState(), 3);
        world.destroyBlock(at, false);
        // Breaking one stone block yields 64 particles.
        assertEquals("64", manager.getStatistics());
        // The barrier ignores the velocity it is given and stays still.
        Particle2 barrier = manager.spawnEffectParticle(ParticleType.BARRIER.getParticleID(), 0.5, 70.0, 0.5, 1.0, 1.0, 1.0);
        assertEquals(0.0, barrier.motionX);
        assertNotNull(barrier.sprite);
    }
}
