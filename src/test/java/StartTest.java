import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void commandLineFillsTheStartConfiguration() {
        GameConfig2 config = Bootstrap.parseConfig(new String[] {"--width", "640", "--height", "400", "--fullscreen",
                "--gameDir", "run", "--server", "localhost:25565", "--userProperties", "{\"skin\":[\"a\",\"b\"]}"});
        assertEquals(640, config.displayConfig.width);
        assertEquals(400, config.displayConfig.height);
        assertTrue(config.displayConfig.fullscreen);
        assertFalse(config.displayConfig.demo);
        assertEquals(new File("run", "resourcepacks"), config.directories.resourcePackDirectory);
        assertTrue(config.serverConfig.enabled);
        assertEquals("localhost:25565", config.serverConfig.serverAddress);
        assertEquals(2, config.authConfig.userProperties.get("skin").size());
        assertFalse(Bootstrap.parseConfig(new String[0]).serverConfig.enabled);
        assertThrows(IllegalArgumentException.class, () -> Bootstrap.parseConfig(new String[] {"width"}));
    }

    @Test
    void loopRunsTwentyTicksASecondAtMostTenAFrame() throws InterruptedException {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        client.runTicks();
        Thread.sleep(250);
        int ticks = client.runTicks();
        assertTrue(ticks >= 4 && ticks <= 6, "ticks after 250 ms: " + ticks);
        Thread.sleep(700);
        assertEquals(10, client.runTicks());
        Thread.sleep(1100);
        assertEquals(0, client.runTicks(), "a gap over a second is dropped, not caught up");
    }

    @Test
    void guiScaleFitsTheWindowAndFixedAspectKeepsItEven() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[] {"--width", "1920", "--height", "1080"}));
        TileScaler scaler = new TileScaler(client);
        assertEquals(4, scaler.getFactor());
        assertEquals(480, TileScaler.getSourceWidth());
        assertEquals(270, TileScaler.getSourceHeight());
        client.options.scaleSetting = 3;
        assertEquals(3, new TileScaler(client).getFactor());
        client.options.fixedAspect = true;
        assertEquals(2, new TileScaler(client).getFactor());
        client.displayWidth = 854;
        client.displayHeight = 480;
        new TileScaler(client);
        assertEquals(427, TileScaler.getSourceWidth());
    }

    @Test
    void bufferBuilderLaysOutEachVertexByItsFormat() {
        BufferBuilder builder = new BufferBuilder(16);
        builder.begin(7, TileSets.groupFour);
        for (int i = 0; i < 3; ++i) {
            builder.pos(i, 2.0D, 3.0D).tex(0.5D, 0.5D).color(10, 20, 30, 255).endVertex();
        }
        builder.reset();
        assertEquals(16, TileSets.groupFour.getStride());
        assertEquals(3 * 16, builder.getByteBuffer().limit());
        assertEquals(1.0F, builder.getByteBuffer().getFloat(16));
        assertEquals(20, builder.getByteBuffer().get(16 + 13));
        builder.begin(7, TileSets.POSITION_TEX);
        builder.pos(1.0D, 1.0D, 1.0D).tex(0.25D, 0.75D).color(1, 2, 3, 4).endVertex();
        assertEquals(0.75F, builder.getByteBuffer().getFloat(16));
        assertThrows(IllegalStateException.class, () -> builder.begin(7, TileSets.groupFour));
    }
}
