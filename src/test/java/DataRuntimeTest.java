import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRuntimeTest {
    @TempDir
    Path dir;

    private static String read(ResourceSource source) throws Exception {
        return new String(source.openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void packFolderResourceWinsOverDefault() throws Exception {
        File packs = dir.resolve("resourcepacks").toFile();
        File text = new File(packs, "mine/assets/game/texts/a.txt");
        text.getParentFile().mkdirs();
        Files.writeString(text.toPath(), "pack a");
        ResourceManager manager = new ResourceManager(new GameDirectories(dir.toFile(), packs, null, null));

        // A location with no namespace resolves to game, the one the pack uses under assets/game.
        ResourceSource a = manager.lookup(new ResourceLocation("texts/a.txt"));
        assertEquals("pack a", read(a));
        // The source is named after its pack folder.
        assertEquals("mine", a.getName());
        // b.txt is absent from the pack, so the lookup falls back to the default resources.
        assertEquals("default b", read(manager.lookup(new ResourceLocation("game:texts/b.txt"))));
        // Both the pack copy and the default copy of a.txt are listed.
        assertEquals(2, manager.getAllEntries(new ResourceLocation("texts/a.txt")).size());
        // A missing resource yields null rather than an exception.
        assertNull(manager.lookup(new ResourceLocation("texts/none.txt")));
    }

    @Test
    void serverPackDownloadedFromLoopbackWinsOverDefault() throws Exception {
        new GameClient(Bootstrap.parseConfig(new String[0]));
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("assets/game/texts/b.txt"));
            zip.write("server b".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/game/lang/en_us.lang"));
            zip.write("test.plain=Server".getBytes(StandardCharsets.UTF_8));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, zipBytes.size());
            exchange.getResponseBody().write(zipBytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ResourceManager manager = new ResourceManager(new GameDirectories(dir.toFile(), dir.resolve("packs").toFile(), null, null));
            Translator translator = new Translator();
            manager.accept(translator::load);
            manager.downloadServerPack(base + "/pack.zip", dir.resolve("server/pack.zip").toFile()).get(10, TimeUnit.SECONDS);
            assertEquals("server b", read(manager.lookup(new ResourceLocation("texts/b.txt"))));
            // The download has finished but the translator reload is still queued, and runPending
            // applies it.
            assertEquals("Plain", translator.translate("test.plain"));
            TaskRunner.runPending();
            assertEquals("Server", translator.translate("test.plain"));
            // Keys that the server pack lacks keep their default text.
            assertEquals("Hello %s", translator.translate("test.hello"));
            ExecutionException missing = assertThrows(ExecutionException.class, () ->
                    manager.downloadServerPack(base + "/none.zip", dir.resolve("none.zip").toFile()).get(10, TimeUnit.SECONDS));
            // A 404 from the loopback server surfaces as FileNotFoundException inside the future's
            // ExecutionException.
            assertInstanceOf(FileNotFoundException.class, missing.getCause());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void crashReportTextAndFile() throws Exception {
        ErrorDetails report = new ErrorDetails("Ticking screen", new IllegalStateException("boom"));
        // The block location floors 2.5 to 2. z -3 falls in chunk -1 at offset 13 (-3 & 15), and
        // chunks 0 and -1 lie in regions 0 and -1 (>> 5).
        new ReportSubject("Screen", "menu", 42, 1, 2.5, -3).addTo(report);
        // A detail whose callable throws is printed as ~~ERROR~~ with the exception, and the
        // report is still built.
        report.addSection("Broken").addDetail("Value", (java.util.concurrent.Callable) () -> {
            throw new RuntimeException("unreadable");
        });
        String text = report.getReportText();
        assertTrue(text.contains("Description: Ticking screen"));
        assertTrue(text.contains("java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("Location: 1.00,2.50,-3.00"));
        assertTrue(text.contains("Block location: World: (1,2,-3), Chunk: (at 1,2,13 in 0,-1), Region: (0,-1)"));
        assertTrue(text.contains("Details: 42"));
        assertTrue(text.contains("Value: ~~ERROR~~ java.lang.RuntimeException: unreadable"));
        File file = report.saveToGameDirectory(dir.toFile());
        assertEquals(dir.resolve("crash-reports").toFile(), file.getParentFile());
        assertEquals("boom", new WrappedException(report).getCause().getMessage());
        assertDoesNotThrow(() -> LoggerFacade.logWarn("report written"));
    }

    @Test
    void userListWrittenAndReadBack() throws Exception {
        File file = dir.resolve("usercache.json").toFile();
        GameProfile alex = new GameProfile(UUID.randomUUID(), "Alex");
        ProfileCache cache = new ProfileCache(file);
        cache.addEntry(new ProfileEntry(alex));
        cache.addEntry(new ProfileEntry(new GameProfile(UUID.randomUUID(), "Sam")));
        cache.save().join();

        ProfileCache loaded = new ProfileCache(file);
        loaded.load();
        assertArrayEquals(new String[]{"Alex", "Sam"}, loaded.getNames());
        // Name lookup ignores case.
        assertEquals(alex.getId(), loaded.getProfileByName("ALEX").getId());
        assertTrue(loaded.contains(alex));

        GameProfileCache timed = new GameProfileCache(file);
        timed.addEntry(new GameProfileEntry(alex, System.currentTimeMillis() + 60000));
        assertTrue(timed.containsProfile(alex));
        // The entry with an expiry in the past replaces the earlier one, so the profile no longer
        // counts as contained.
        timed.addEntry(new GameProfileEntry(alex, System.currentTimeMillis() - 1));
        assertFalse(timed.containsProfile(alex));
    }

    @Test
    void stopwatchSumsOnlyWhileProfilerIsOnFromTheFirstStart() throws Exception {
        Stopwatch watch = new Stopwatch();
        Profiler.enabled = false;
        // With the profiler off, start and stop record nothing.
        watch.start();
        watch.stop();
        assertEquals(0L, watch.startTime + watch.totalTime);
        Profiler.enabled = true;
        try {
            // Calling stop with no running start leaves the total at 0.
            watch.stop();
            assertEquals(0L, watch.totalTime);
            watch.start();
            long first = watch.startTime;
            Thread.sleep(2);
            // A second start while running keeps the first start time.
            watch.start();
            assertEquals(first, watch.startTime);
            watch.stop();
            // Elapsed time is summed in nanoseconds, so the 2 ms sleep gives at least 2,000,000.
            assertTrue(watch.totalTime >= 2_000_000L);
            assertEquals(0L, watch.startTime);
            Stopwatch.reset(watch);
            assertEquals(0L, watch.totalTime);
        } finally {
            Profiler.enabled = false;
        }
    }

    @Test
    void columnCacheDropsTheColumnUsedLongestAgo() {
        ColumnCache cache = new ColumnCache(2);
        ColumnCache$Column a = cache.get("a");
        cache.get("b");
        assertSame(a, cache.get("a"));
        // Capacity is 2 and b was used longest ago, so adding c evicts b and keeps a.
        cache.get("c");
        assertEquals(2, cache.size());
        assertSame(a, cache.get("a"));
        ColumnCache$Column b = cache.get("b");
        assertEquals("b", b.label);
        // lastAccess counts every get, hits and misses alike, and this is the sixth call.
        assertEquals(6, b.lastAccess);
    }

    @Test
    void eachCleanerStartLeavesTheEarlierThreadRunningUntilInterrupted() throws Exception {
        CacheHolder.instance.cached = "kept";
        PeriodicCleaner.start();
        Thread first = PeriodicCleaner.cleanerThread;
        // A second start replaces the thread reference without stopping the first thread, so both
        // must be interrupted.
        PeriodicCleaner.start();
        Thread second = PeriodicCleaner.cleanerThread;
        assertNotSame(first, second);
        assertTrue(first.isAlive() && second.isAlive());
        first.interrupt();
        second.interrupt();
        first.join(1000);
        second.join(1000);
        assertFalse(first.isAlive() || second.isAlive());
        // Within this short run the cleaner leaves the cached value in place.
        assertEquals("kept", CacheHolder.instance.cached);
    }

    @Test
    void lazyHolderLoadsItsStateOnlyWhenCacheableAndTheAdapterTestsThatState() {
        Bootstrap.initialize();
        World2 world = new World2(1L, false);
        BlockPos2 pos = new BlockPos2(40, 64, 40);
        // A non-cacheable holder returns null and does not load the position.
        assertNull(new LazyHolder(world, pos, false).getCachedValue());
        assertFalse(world.isLoaded(pos));
        com.google.common.base.Predicate air = LazyHolder.adapt(state -> state == Blocks.air.getDefaultState());
        // Applying the adapted predicate to a cacheable holder loads the position, and a null
        // holder gives false.
        assertTrue(air.apply(new LazyHolder(world, pos, true)));
        assertTrue(world.isLoaded(pos));
        assertFalse(air.apply(null));
    }

    @Test
    void intPairCallableLoadsAndReportsThePairAsOneLong() throws Exception {
        // The mask stops -1 from sign-extending over the high half: 3 * 2^32 + 4294967295 =
        // 17179869183.
        assertEquals(String.valueOf(3L << 32 | 0xFFFFFFFFL), new IntPairCallable(null, 3, -1).call());
    }
}
