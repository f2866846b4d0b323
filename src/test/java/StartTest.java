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
}
