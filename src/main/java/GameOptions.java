import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.lwjgl.input.Keyboard;

/**
 * The client's own options: display, chat and the key bindings (entries, one per action the client
 * reads; a mouse button is bound as -100 plus its number), read from and saved to options.txt in the
 * game directory as key:value lines.
 */
public class GameOptions {

    /** The GUI scale chosen by the user; 0 picks the largest that fits the window. */
    public int scaleSetting;

    /** How far the world is drawn, in chunks (the world renderer's radius). */
    public int renderDistance = 4;

    /** Whether the GUI scale is kept even, so that half-size glyphs stay sharp. */
    public boolean fixedAspect;

    /** The volume of every sound, 0 to 1. */
    public float masterVolume = 1.0F;

    /** The volume of the music, 0 to 1, under the master volume. */
    public float musicVolume = 1.0F;
    /** How opaque the chat lines and their background are, 0 to 1. */
    public float chatOpacity = 1.0F;

    /** Whether blocks are drawn with smooth lighting (each face corner lit and shaded by its neighbours). */
    public boolean ambientOcclusion = true;

    /** Whether the world renderer draws the clouds. */
    public boolean clouds = true;

    /** Which parts of the player's model are shown, one bit each (ItemType). */
    public int modelParts = 0x7F;

    public final RegistryEntry2 keyForward = new RegistryEntry2("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public final RegistryEntry2 keyLeft = new RegistryEntry2("key.left", Keyboard.KEY_A, "key.categories.movement");
    public final RegistryEntry2 keyBack = new RegistryEntry2("key.back", Keyboard.KEY_S, "key.categories.movement");
    public final RegistryEntry2 keyRight = new RegistryEntry2("key.right", Keyboard.KEY_D, "key.categories.movement");
    public final RegistryEntry2 keyJump = new RegistryEntry2("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public final RegistryEntry2 keySneak = new RegistryEntry2("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
    /**
     * Per the class rule, -100 is mouse button 0 and -99 is button 1.
     */
    public final RegistryEntry2 keyAttack = new RegistryEntry2("key.attack", -100, "key.categories.gameplay");
    public final RegistryEntry2 keyUse = new RegistryEntry2("key.use", -99, "key.categories.gameplay");
    public final RegistryEntry2 keyInventory = new RegistryEntry2("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
    public final RegistryEntry2 keyChat = new RegistryEntry2("key.chat", Keyboard.KEY_T, "key.categories.multiplayer");
    public final RegistryEntry2 keyPlayerList = new RegistryEntry2("key.playerlist", Keyboard.KEY_TAB, "key.categories.multiplayer");
    public final RegistryEntry2[] keyHotbar = new RegistryEntry2[9];
    public final RegistryEntry2[] entries;
    private File file;

    public GameOptions() {
        for (int i = 0; i < 9; ++i) {
            // LWJGL's codes for the keys 1 through 9 are consecutive, so KEY_1 + i binds slot i to
            // key i + 1.
            this.keyHotbar[i] = new RegistryEntry2("key.hotbar." + (i + 1), Keyboard.KEY_1 + i, "key.categories.inventory");
        }
        RegistryEntry2[] actions = {this.keyForward, this.keyLeft, this.keyBack, this.keyRight, this.keyJump, this.keySneak,
            this.keyAttack, this.keyUse, this.keyInventory, this.keyChat, this.keyPlayerList};
        // The action bindings come first and the nine hotbar bindings after, and save writes them
        // in this order.
        this.entries = new RegistryEntry2[actions.length + 9];
        System.arraycopy(actions, 0, this.entries, 0, actions.length);
        System.arraycopy(this.keyHotbar, 0, this.entries, actions.length, 9);
    }

    /** Reads the options from the file, which later saves go to; a missing file keeps the defaults. */
    public void load(File file) {
        // The file is kept even when it is missing, so the first save creates it.
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The value is what follows the last colon. A line without a colon, or one that
                // starts with a colon, is skipped.
                int colon = line.lastIndexOf(':');
                if (colon > 0) {
                    try {
                        read(line.substring(0, colon), line.substring(colon + 1));
                    } catch (NumberFormatException e) {
                        LoggerFacade.logWarn("Skipping bad option: " + line);
                    }
                }
            }
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not read the options", e);
        }
        RegistryEntry2.rebuildRegistry();
    }

    private void read(String key, String value) {
        if (key.equals("guiScale")) {
            this.scaleSetting = Integer.parseInt(value);
        } else if (key.equals("fixedAspect")) {
            this.fixedAspect = Boolean.parseBoolean(value);
        } else if (key.equals("chatOpacity")) {
            this.chatOpacity = Float.parseFloat(value);
        } else if (key.equals("modelParts")) {
            this.modelParts = Integer.parseInt(value);
        } else if (key.equals("ao")) {
            this.ambientOcclusion = Boolean.parseBoolean(value);
        } else if (key.equals("renderClouds")) {
            this.clouds = Boolean.parseBoolean(value);
        }
        for (RegistryEntry2 entry : this.entries) {
            // Bindings are saved as "key_" plus the entry's name, so they never clash with the
            // plain option keys.
            if (key.equals("key_" + entry.getName())) {
                entry.setId(Integer.parseInt(value));
            }
        }
    }

    /** Writes the options to the file given to load; does nothing before that. */
    public void save() {
        if (this.file == null) {
            return;
        }
        // This creates the game directory first if it does not exist yet.
        this.file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(Files.newBufferedWriter(this.file.toPath(), StandardCharsets.UTF_8))) {
            writer.println("guiScale:" + this.scaleSetting);
            writer.println("fixedAspect:" + this.fixedAspect);
            writer.println("chatOpacity:" + this.chatOpacity);
            writer.println("modelParts:" + this.modelParts);
            writer.println("ao:" + this.ambientOcclusion);
            writer.println("renderClouds:" + this.clouds);
            for (RegistryEntry2 entry : this.entries) {
                writer.println("key_" + entry.getName() + ":" + entry.getId());
            }
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not save the options", e);
        }
    }

    /** Binds the key (or mouse button) to the entry and saves. */
    public void setKey(RegistryEntry2 entry, int code) {
        entry.setId(code);
        RegistryEntry2.rebuildRegistry();
        save();
    }

    /** The name of a key code, "Button n" for a mouse button. */
    public static String getKeyName(int code) {
        if (code < 0) {
            // -100 is shown as "Button 1", so mouse buttons are numbered from 1.
            return "Button " + (code + 101);
        }
        String name = Keyboard.getKeyName(code);
        return name != null ? name : "Key " + code;
    }

    /** The label of an option's button: its name and value. */
    public String measure(ButtonStyle style) {
        String name = Localization.translate(style.getTranslationKey()) + ": ";
        switch (style) {
            case GUI_SCALE:
                return name + (this.scaleSetting == 0 ? "Auto" : String.valueOf(this.scaleSetting));
            case FIXED_ASPECT:
                return name + (this.fixedAspect ? "ON" : "OFF");
            case AMBIENT_OCCLUSION:
                return name + (this.ambientOcclusion ? "ON" : "OFF");
            case CLOUDS:
                return name + (this.clouds ? "ON" : "OFF");
            default:
                // The percentage is truncated, so 0.375 shows as 37%.
                return name + (int) (getSliderValue(style) * 100.0F) + "%";
        }
    }

    /** Steps a button option by the amount (GUI scale cycles 0 to 4, a switch flips) and saves. */
    public void applyStyle(ButtonStyle style, int amount) {
        if (style == ButtonStyle.GUI_SCALE) {
            // Stepping 4 by 1 wraps to 0, which is Auto.
            this.scaleSetting = (this.scaleSetting + amount) % 5;
        } else if (style == ButtonStyle.FIXED_ASPECT) {
            this.fixedAspect = !this.fixedAspect;
        } else if (style == ButtonStyle.AMBIENT_OCCLUSION) {
            this.ambientOcclusion = !this.ambientOcclusion;
        } else if (style == ButtonStyle.CLOUDS) {
            this.clouds = !this.clouds;
        }
        save();
    }

    public float getSliderValue(ButtonStyle style) {
        return style == ButtonStyle.CHAT_OPACITY ? this.chatOpacity : 0.0F;
    }

    /** Sets a slider option, clamped to 0..1, and saves. */
    public void setSliderValue(ButtonStyle style, float value) {
        if (style == ButtonStyle.CHAT_OPACITY) {
            this.chatOpacity = Math.max(0.0F, Math.min(1.0F, value));
        }
        save();
    }

    public boolean isModelPartShown(ItemType part) {
        return (this.modelParts & part.getMask()) != 0;
    }

    /** Shows a hidden part or hides a shown one, and saves. */
    public void toggleModelPart(ItemType part) {
        // Each part is one bit, so XOR flips just that part and leaves the others.
        this.modelParts ^= part.getMask();
        save();
    }
}
