import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SoundTest {

    @Test
    void musicWaitsItsDelayAndRestartsOnTypeChange() {
        List<RenderState> started = new ArrayList<>();
        List<RenderState> on = new ArrayList<>();
        EntryManager$Config[] type = {EntryManager$Config.MENU};
        SoundSystem2 sounds = new SoundSystem2(new GameOptions()) {
            @Override
            public void add(RenderState sound) {
                started.add(sound);
                on.add(sound);
            }

            @Override
            public void remove(RenderState sound) {
                on.remove(sound);
            }

            @Override
            public boolean contains(RenderState sound) {
                return on.contains(sound);
            }
        };
        EntryManager ticker = new EntryManager(new Host() {
            public EntryManager$Config getConfig() {
                return type[0];
            }

            public SoundSystem2 getRegistry() {
                return sounds;
            }
        });
        for (int i = 0; i < 100; ++i) {
            ticker.tick();
        }
        assertTrue(started.isEmpty());
        ticker.tick();
        assertEquals(new ResourceLocation("music.menu"), started.get(0).getBounds());
        on.clear();
        for (int i = 0; i < 20; ++i) {
            ticker.tick();
        }
        assertEquals(1, started.size());
        for (int i = 0; i < 600 && started.size() == 1; ++i) {
            ticker.tick();
        }
        assertEquals(2, started.size());
        type[0] = EntryManager$Config.GAME;
        for (int i = 0; i < 602 && started.size() == 2; ++i) {
            ticker.tick();
        }
        assertFalse(on.contains(started.get(1)));
        assertEquals(new ResourceLocation("music.game"), started.get(2).getBounds());
    }

    @Test
    void pausedAndPreloadedSourcesCountAsPlaying() {
        GuardedSoundSystem system = new GuardedSoundSystem();
        URL url = SoundTest.class.getResource("/assets/game/sounds.json");
        system.newSource(false, "a", url, "a", false, 0, 0, 0, 0, 0);
        assertTrue(system.playing("a"));
        system.play("a");
        system.pause("a");
        assertTrue(system.playing("a"));
        system.stop("a");
        assertFalse(system.playing("a"));
        assertFalse(system.playing("unknown"));
    }
}
