import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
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
        // The first 100 ticks start nothing, and the 101st starts menu music.
        for (int i = 0; i < 100; ++i) {
            ticker.tick();
        }
        assertTrue(started.isEmpty());
        ticker.tick();
        assertEquals(new ResourceLocation("music.menu"), started.get(0).getBounds());
        // Clearing the list marks the track as ended. The next one waits at least 20 ticks, then
        // starts within 600.
        on.clear();
        for (int i = 0; i < 20; ++i) {
            ticker.tick();
        }
        assertEquals(1, started.size());
        for (int i = 0; i < 600 && started.size() == 1; ++i) {
            ticker.tick();
        }
        assertEquals(2, started.size());
        // Switching to GAME stops the playing track and starts game music within 602 ticks.
        type[0] = EntryManager$Config.GAME;
        for (int i = 0; i < 602 && started.size() == 2; ++i) {
            ticker.tick();
        }
        assertFalse(on.contains(started.get(1)));
        assertEquals(new ResourceLocation("music.game"), started.get(2).getBounds());
    }

    @Test
    void worldEventsSoundAtTheMiddleOfTheirBlockAndABrokenBlockByItsSoundType() {
        List<RenderState> started = new ArrayList<>();
        World2 world = new World2(1L, false);
        world.addWorldAccess(new WorldSoundListener(new SoundSystem2(new GameOptions()) {
            @Override
            public void add(RenderState sound) {
                started.add(sound);
            }
        }));
        world.playEvent(1000, new BlockPos2(1, 2, 3), 0);
        world.playEvent(2000, new BlockPos2(1, 2, 3), 0);
        // Event 1000 plays the dispense sound, while event 2000 adds no sound here.
        assertEquals(1, started.size());
        RenderState sound = started.get(0);
        assertEquals(new ResourceLocation("block.dispense"), sound.getBounds());
        // The sound sits at the block's middle: x 1 + 0.5 and z 3 + 0.5.
        assertEquals(1.5F, sound.getWeight());
        assertEquals(3.5F, sound.getHeight());
        Bootstrap.initialize();
        world.setBlockState(new BlockPos2(1, 2, 3), Blocks.COBBLESTONE.getDefaultState(), 3);
        world.destroyBlock(new BlockPos2(1, 2, 3), false);
        // A broken block plays the dig sound of its block's sound type.
        assertEquals(new ResourceLocation("dig.stone"), started.get(1).getBounds());
    }

    private static int decode(byte[] data, short[] left) throws Exception {
        BitReader reader = new BitReader(new ByteArrayInputStream(data));
        DataPipeline pipeline = new DataPipeline();
        int count = 0;
        for (ModelContext frame; (frame = reader.readNext()) != null; reader.advance()) {
            ArrayBatch batch = (ArrayBatch) pipeline.prepareDraw(frame, reader);
            for (int i = 0; i < batch.getLength(); i += 2) {
                // Samples are interleaved stereo, so even indices are the left channel.
                left[count / 2 + i / 2] = batch.getBytes()[i];
            }
            count += batch.getLength();
        }
        return count;
    }

    @Test
    void layerTwoFrameDecodesToPcmAndCorruptFrameFailsItsCrc() throws Exception {
        // 4 frames of joint stereo layer II with CRCs, 48 kHz: 1 kHz at 12000 left, 8000 right.
        byte[] data = SoundTest.class.getResourceAsStream("/tone.mp2").readAllBytes();
        short[] left = new short[4608];
        // 4 frames × 1152 samples × 2 channels.
        assertEquals(4 * 1152 * 2, decode(data, left));
        double re = 0, im = 0;
        // The first frame is skipped. The remaining 3 frames are 3456 samples, and at 48 kHz a 1
        // kHz tone repeats every 48.
        for (int i = 1152; i < 4608; ++i) {
            re += left[i] * Math.cos(2 * Math.PI * i / 48);
            im += left[i] * Math.sin(2 * Math.PI * i / 48);
        }
        // Twice the magnitude of the correlation sum divided by the sample count recovers the
        // amplitude.
        assertEquals(12000, 2 * Math.hypot(re, im) / 3456, 300);
        // Flipping one bit past offset 336 corrupts a later frame, so its CRC check fails with
        // sixthCode.
        data[336 + 6] ^= 0x40;
        ErrorCodeException e = assertThrows(ErrorCodeException.class, () -> decode(data, left));
        assertEquals(ErrorCodes.sixthCode, e.getErrorCode());
    }
}
