import java.util.ArrayList;
import java.util.List;

/**
 * The flat world's generator options: {@code version;layers;biome id}, the layers bottom first and
 * comma-separated as {@code [count*]block[:meta]} (a block by name or id). Options that can't be read
 * give bedrock, two dirt and grass over plains.
 */
public class ResourceReader {

    /**
     * The fallback: bedrock, two dirt and grass over biome 1.
     */
    public static final String DEFAULT = "3;1*bedrock,2*dirt,grass;1";

    private final List<DataContainer> layers = new ArrayList<>();
    private int biomeId = 1;

    public static ResourceReader read(String options) {
        ResourceReader reader = parse(options);
        // Any unreadable option string gives the default layers instead of an error.
        return reader == null ? parse(DEFAULT) : reader;
    }

    private static ResourceReader parse(String options) {
        if (options == null) {
            return null;
        }
        // A limit of -1 keeps trailing empty parts, so "3;grass;" has three parts. The version in
        // parts[0] is never checked.
        String[] parts = options.split(";", -1);
        if (parts.length < 2) {
            return null;
        }
        ResourceReader reader = new ResourceReader();
        try {
            // A token like "2*dirt:1" gives count 2, block dirt and meta 1.
            for (String token : parts[1].split(",")) {
                int count = 1;
                int star = token.indexOf('*');
                if (star >= 0) {
                    count = Integer.parseInt(token.substring(0, star).trim());
                    token = token.substring(star + 1);
                }
                int meta = 0;
                // The last colon splits off the meta, so a name with its own colon keeps that
                // colon when a meta follows.
                int colon = token.lastIndexOf(':');
                if (colon >= 0) {
                    meta = Integer.parseInt(token.substring(colon + 1).trim());
                    token = token.substring(0, colon);
                }
                token = token.trim();
                // A token of digits only is a numeric block id; anything else is a block name.
                BlockState2 block = token.matches("\\d+") ? BlockState2.getBlockById(Integer.parseInt(token))
                        : BlockState2.getBlockFromName(token);
                // An unknown block, a count below 1, or more than 256 layers in total rejects the
                // whole string.
                if (block == null || count < 1 || reader.layers.size() + count > 256) {
                    return null;
                }
                DataContainer state = block.getStateFromMeta(meta);
                for (int i = 0; i < count; ++i) {
                    reader.layers.add(state);
                }
            }
            // A missing or empty third part keeps biome 1.
            if (parts.length > 2 && !parts[2].isEmpty()) {
                reader.biomeId = Integer.parseInt(parts[2].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return reader;
    }

    /** The block state of each layer from y = 0 up. */
    public List<DataContainer> getLayers() {
        return this.layers;
    }

    public int getBiomeId() {
        return this.biomeId;
    }
}
