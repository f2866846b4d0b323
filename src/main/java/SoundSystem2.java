import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import paulscode.sound.SoundSystemConfig;

/**
 * The client's sound manager. It reads the sound events of sounds.json from the resource packs
 * and plays sounds (RenderState instances: add plays one, remove stops it, contains tells
 * whether it still plays) through the sound library, opening each sound file through a
 * ProviderStreamHandler URL. The world hands in positions and the listener; the volume options
 * of GameOptions apply. It also keeps the OpenAL sources that buffer clips (SoundClip) play on,
 * once OpenAL is up: source 0 is the music's.
 */
public class SoundSystem2 {

    private static final ResourceLocation EVENTS = new ResourceLocation("sounds.json");
    /**
     * This holds the most recently constructed manager; getInstance returns null before any is
     * built.
     */
    private static SoundSystem2 instance;

    private final GameOptions options;
    private final Random random = new Random();
    private final GuardedSoundSystem library;
    private final Map<String, JsonObject> events = Maps.newHashMap();
    /**
     * sources maps each sound to its library name; repeats maps a sound to the tick it restarts
     * at.
     */
    private final Map<RenderState, String> sources = Maps.newHashMap();
    private final Map<RenderState, Integer> repeats = Maps.newHashMap();
    private int sourceCount;
    private int ticks;
    private java.nio.IntBuffer clipSources;
    private final List<Integer> pausedClips = Lists.newArrayList();

    public SoundSystem2(GameOptions options) {
        this.options = options;
        LoggerFacade.logInfo("Starting the sound manager");
        this.library = new GuardedSoundSystem();
        instance = this;
    }

    public static SoundSystem2 getInstance() {
        return instance;
    }

    /** Reads the sound events from every pack that has sounds.json, a higher pack's events winning. */
    public void load(Registry2 resources) {
        this.events.clear();
        // Later puts overwrite earlier ones. After the reversal, entries earlier in getAllEntries
        // win.
        for (Object source : Lists.reverse(resources.getAllEntries(EVENTS))) {
            try (InputStreamReader reader = new InputStreamReader(((ResourceSource) source).openStream(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> event : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    // The key goes through ResourceLocation, so add's lookup by
                    // getBounds().toString() matches it.
                    this.events.put(new ResourceLocation(event.getKey()).toString(), event.getValue().getAsJsonObject());
                }
            } catch (Exception e) {
                LoggerFacade.logWarn("Could not read the sound events of " + ((ResourceSource) source).getName(), e);
            }
        }
    }

    /** Plays a sound at a place in the world (the world's playSound). */
    public void playSound(String name, float x, float y, float z, float volume, float pitch) {
        this.add(new ScaleUtil(new ResourceLocation(name), volume, pitch, x, y, z));
    }

    /** Starts the sound of a world event (the world's playEvent); events with no sound are skipped. */
    public void playEvent(int type, float x, float y, float z, int data) {
        switch (type) {
            case 1000: this.playSound("block.dispense", x, y, z, 1.0F, 1.0F); break;
            case 1001: this.playSound("block.dispense_fail", x, y, z, 1.0F, 1.2F); break;
            case 1002: this.playSound("entity.throw", x, y, z, 1.0F, 1.2F); break;
            case 1009: this.playSound("entity.fireball", x, y, z, 2.0F, 1.0F); break;
            case 1020: this.playSound("block.anvil_use", x, y, z, 1.0F, 1.0F); break;
            // data is the broken block's state id.
            case 2001: this.playBreakSound(BlockState2.fromId(data), x, y, z); break;
            case 2003: this.playSound("entity.eye_break", x, y, z, 1.0F, 1.0F); break;
            default: break;
        }
    }

    /** A broken block's break sound, a little softer and lower than the block's sound type. */
    private void playBreakSound(DataContainer state, float x, float y, float z) {
        if (state != null) {
            BlockState2.SoundType sound = state.getBlock().soundType;
            // Volume (v + 1) / 2 keeps 1.0 at 1.0 and turns 0.5 into 0.75. Pitch drops to 80%.
            this.playSound(sound.getBreakSound(), x, y, z, (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F);
        }
    }

    /** Moves the listener (the player's eyes). */
    public void setListener(float x, float y, float z) {
        this.library.setListenerPosition(x, y, z);
    }

    /** Starts the sound; an unknown event, a muted category or a zero volume plays nothing. */
    public void add(RenderState sound) {
        JsonObject event = this.events.get(sound.getBounds().toString());
        if (event == null || !event.has("sounds") || event.getAsJsonArray("sounds").size() == 0) {
            LoggerFacade.logWarn("Unknown sound event " + sound.getBounds());
            return;
        }
        boolean music = event.has("category") && "music".equals(event.get("category").getAsString());
        // Opacity above 1 does not raise the volume; it widens the range below. Opacity 2 with
        // master 0.5 gives volume 0.5 and distance 32.
        float volume = Math.min(1.0F, sound.getOpacity()) * this.options.masterVolume * (music ? this.options.musicVolume : 1.0F);
        if (volume <= 0.0F) {
            return;
        }
        // A file is picked at random from the event's list on every play.
        JsonElement file = event.getAsJsonArray("sounds").get(this.random.nextInt(event.getAsJsonArray("sounds").size()));
        ResourceLocation location = new ResourceLocation(file.getAsString());
        // A name "a:b" becomes "a:sounds/b.ogg".
        location = new ResourceLocation(location.getNamespace(), "sounds/" + location.getPath() + ".ogg");
        // A new name for each play; the counter never resets.
        String name = "sound" + ++this.sourceCount;
        URL url;
        try {
            // The handler opens the resource; the URL text only labels it.
            url = new URL(null, "sound:" + location, new ProviderStreamHandler(location));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        // Sounds that do not fade keep one volume at any distance.
        int model = sound.getMode().fades() ? SoundSystemConfig.ATTENUATION_LINEAR : SoundSystemConfig.ATTENUATION_NONE;
        float distance = 16.0F * Math.max(1.0F, sound.getOpacity());
        if (music) {
            // Music streams; other sounds are loaded whole by the library.
            this.library.newStreamingSource(false, name, url, location.toString(), false, sound.getWeight(), sound.getDepth(), sound.getHeight(), model, distance);
        } else {
            this.library.newSource(false, name, url, location.toString(), false, sound.getWeight(), sound.getDepth(), sound.getHeight(), model, distance);
        }
        // Pitch is held to 0.5..2.0.
        this.library.setPitch(name, Math.max(0.5F, Math.min(2.0F, sound.getSpacing())));
        this.library.setVolume(name, volume);
        LoggerFacade.logInfo("Playing sound " + sound.getBounds() + " (" + location + ") as " + name);
        this.library.play(name);
        // The sound is recorded after play; tick forgets it once it stops.
        this.sources.put(sound, name);
    }

    /** Stops the sound and forgets it. */
    public void remove(RenderState sound) {
        String name = this.sources.remove(sound);
        // Removing also cancels a pending restart.
        this.repeats.remove(sound);
        if (name != null) {
            this.library.stop(name);
            this.library.removeSource(name);
        }
    }

    /** Whether the sound is still playing, paused or waiting to start. */
    public boolean contains(RenderState sound) {
        String name = this.sources.get(sound);
        // This reads as (named and playing) or waiting to repeat.
        return name != null && this.library.playing(name) || this.repeats.containsKey(sound);
    }

    /** Forgets the sounds that ended; a repeating sound starts again after its delay. */
    public void tick() {
        ++this.ticks;
        for (Iterator<Map.Entry<RenderState, String>> it = this.sources.entrySet().iterator(); it.hasNext();) {
            Map.Entry<RenderState, String> entry = it.next();
            if (!this.library.playing(entry.getValue())) {
                // Removal goes through the iterator, since the map changes while being walked.
                it.remove();
                this.library.removeSource(entry.getValue());
                if (entry.getKey().isActive()) {
                    // An active sound restarts getIndex() ticks after it ends.
                    this.repeats.put(entry.getKey(), this.ticks + entry.getKey().getIndex());
                }
            }
        }
        for (Iterator<Map.Entry<RenderState, Integer>> it = this.repeats.entrySet().iterator(); it.hasNext();) {
            Map.Entry<RenderState, Integer> entry = it.next();
            if (this.ticks >= entry.getValue()) {
                it.remove();
                // add fills sources, not repeats, so this iteration is unaffected. If add plays
                // nothing, the sound is dropped.
                this.add(entry.getKey());
            }
        }
    }

    /** Pauses every playing sound and buffer clip. */
    public void pauseAll() {
        for (String name : this.sources.values()) {
            this.library.pause(name);
        }
        // No clip sources exist before the first clip, so the loop is skipped. Paused clips are
        // remembered by index.
        for (int i = 0; this.clipSources != null && i < this.clipSources.capacity(); ++i) {
            if (this.isPlaying(i)) {
                AL10.alSourcePause(this.clipSources.get(i));
                this.pausedClips.add(i);
            }
        }
    }

    /** Resumes what pauseAll paused. */
    public void resumeAll() {
        for (String name : this.sources.values()) {
            if (this.library.playing(name)) {
                this.library.play(name);
            }
        }
        // This list fills only after clip sources exist, so clipSources is set here.
        for (int index : this.pausedClips) {
            AL10.alSourcePlay(this.clipSources.get(index));
        }
        this.pausedClips.clear();
    }

    /** Stops every sound and shuts the library down. */
    public void shutdown() {
        this.library.cleanup();
        this.sources.clear();
        this.repeats.clear();
    }

    /** Plays an OpenAL buffer on a free source (not the music's); -1 when none is free or OpenAL is down. */
    public int play(int buffer, float pitch, float gain, boolean loop) {
        return this.playAt(buffer, pitch, gain, loop, 0.0F, 0.0F, 0.0F);
    }

    public int playAt(int buffer, float pitch, float gain, boolean loop, float x, float y, float z) {
        // The loop starts at 1, keeping source 0 for music, so up to 7 clips play at once. A
        // paused clip's source is not reused.
        for (int i = 1; AL.isCreated() && i < this.clipSources().capacity(); ++i) {
            if (!this.isPlaying(i) && !this.pausedClips.contains(i)) {
                this.startClip(i, buffer, pitch, gain, loop, x, y, z);
                return i;
            }
        }
        return -1;
    }

    /** Plays an OpenAL buffer as the music, on source 0. */
    public void playDirect(int buffer, float pitch, float gain, boolean loop) {
        if (AL.isCreated()) {
            // This makes sure the sources exist before source 0 is stopped.
            this.clipSources();
            this.stopSource(0);
            // Music gets musicVolume here; startClip applies masterVolume to every clip.
            this.startClip(0, buffer, pitch, gain * this.options.musicVolume, loop, 0.0F, 0.0F, 0.0F);
        }
    }

    private void startClip(int index, int buffer, float pitch, float gain, boolean loop, float x, float y, float z) {
        int source = this.clipSources.get(index);
        // Stopping first lets the source take a new buffer, which OpenAL refuses for a playing
        // source.
        AL10.alSourceStop(source);
        AL10.alSourcei(source, AL10.AL_BUFFER, buffer);
        AL10.alSourcef(source, AL10.AL_PITCH, pitch);
        AL10.alSourcef(source, AL10.AL_GAIN, gain * this.options.masterVolume);
        AL10.alSourcei(source, AL10.AL_LOOPING, loop ? AL10.AL_TRUE : AL10.AL_FALSE);
        AL10.alSource3f(source, AL10.AL_POSITION, x, y, z);
        AL10.alSourcePlay(source);
    }

    private java.nio.IntBuffer clipSources() {
        if (this.clipSources == null) {
            // Eight sources are made once, on first use, and reused from then on.
            this.clipSources = BufferUtils.createIntBuffer(8);
            AL10.alGenSources(this.clipSources);
        }
        return this.clipSources;
    }

    /** The OpenAL name of a clip source, or -1. */
    public int getSourceHandle(int index) {
        // Once sources exist, an index of 8 or more makes get throw.
        return index < 0 || this.clipSources == null ? -1 : this.clipSources.get(index);
    }

    public boolean isPlaying(int index) {
        return this.getSourceHandle(index) != -1 && AL10.alGetSourcei(this.clipSources.get(index), AL10.AL_SOURCE_STATE) == AL10.AL_PLAYING;
    }

    public void stopSource(int index) {
        if (this.getSourceHandle(index) != -1) {
            AL10.alSourceStop(this.clipSources.get(index));
            // The cast removes the value index rather than the element at that position.
            this.pausedClips.remove((Integer) index);
        }
    }
}
