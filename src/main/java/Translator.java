import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.Map;

/**
 * Language table: the "key=value" lines of lang/en_us.lang. A new one reads the default pack on the
 * classpath; load reads the table again through the resource packs, a higher pack's lines winning.
 * A key without a line translates to itself.
 */
public class Translator {
    public static final ResourceLocation LANGUAGE = new ResourceLocation("lang/en_us.lang");
    private static final Translator instance = new Translator();
    /**
     * load fills a separate map and swaps it in whole. Readers see either the old table or the new
     * one, never one half filled.
     */
    private volatile Map<String, String> table = Maps.newHashMap();
    private long timestamp = System.currentTimeMillis();

    public Translator() {
        read(new ClasspathResourceProvider().getResource("/assets/" + LANGUAGE.getNamespace() + "/" + LANGUAGE.getPath()), this.table);
    }

    /** The translator of the game's current language. */
    public static Translator getInstance() {
        return instance;
    }

    /** Reads the table from every pack that has it, the lowest pack first. */
    public void load(Registry2 resources) {
        Map<String, String> loaded = Maps.newHashMap();
        // Entries read later overwrite earlier ones, so after the reverse the first entry of the
        // list wins.
        for (Object source : Lists.reverse(resources.getAllEntries(LANGUAGE))) {
            read(((ResourceSource) source).openStream(), loaded);
        }
        // A load with no readable pack gives an empty table, and every key then translates to
        // itself.
        this.table = loaded;
        this.timestamp = System.currentTimeMillis();
    }

    private static void read(InputStream stream, Map<String, String> into) {
        if (stream == null) {
            return;
        }
        // The stream is closed even on failure. An IOException is only logged, and the lines read
        // before it are kept.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                // Lines with no '=' or starting with '=' are skipped. Only the first '=' splits,
                // so "a=b=c" gives key "a" and value "b=c".
                if (split > 0) {
                    into.put(line.substring(0, split), line.substring(split + 1));
                }
            }
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not read the language table", e);
        }
    }

    public String translate(String key) {
        String text = this.table.get(key);
        return text == null ? key : text;
    }

    /** The translation with the arguments put in; a translation that does not fit them is shown as is. */
    public String format(String key, Object[] args) {
        String text = this.translate(key);
        try {
            // Missing or mismatched arguments throw; for example, "Hello %s" with no arguments
            // comes back unchanged.
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    public boolean hasTranslation(String key) {
        return this.table.containsKey(key);
    }

    /** When the table was last read, in milliseconds. */
    public long getTimestamp() {
        return this.timestamp;
    }
}
