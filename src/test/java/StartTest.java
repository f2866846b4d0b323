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
        // The resource pack folder sits under --gameDir.
        assertEquals(new File("run", "resourcepacks"), config.directories.resourcePackDirectory);
        // Giving --server enables the server config. With no arguments it stays off.
        assertTrue(config.serverConfig.enabled);
        assertEquals("localhost:25565", config.serverConfig.serverAddress);
        assertEquals(2, config.authConfig.userProperties.get("skin").size());
        assertFalse(Bootstrap.parseConfig(new String[0]).serverConfig.enabled);
        // An option name without its leading dashes is refused.
        assertThrows(IllegalArgumentException.class, () -> Bootstrap.parseConfig(new String[] {"width"}));
    }

    @Test
    void guiScaleFitsTheWindowAndFixedAspectKeepsItEven() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[] {"--width", "1920", "--height", "1080"}));
        TileScaler scaler = new TileScaler(client);
        // 1920×1080 fits a factor of 4, giving a 480×270 source size: 1920 / 4 and 1080 / 4.
        assertEquals(4, scaler.getFactor());
        assertEquals(480, TileScaler.getSourceWidth());
        assertEquals(270, TileScaler.getSourceHeight());
        client.options.scaleSetting = 3;
        // scaleSetting 3 caps the factor at 3.
        assertEquals(3, new TileScaler(client).getFactor());
        client.options.fixedAspect = true;
        // Fixed aspect rounds the factor down to an even number, 3 to 2.
        assertEquals(2, new TileScaler(client).getFactor());
        client.displayWidth = 854;
        client.displayHeight = 480;
        new TileScaler(client);
        // The source width is static and is refreshed by each new scaler: 854 / 2 = 427.
        assertEquals(427, TileScaler.getSourceWidth());
    }
}
