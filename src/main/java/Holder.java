import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One resource pack as the pack list shows it: its name, the format and description that its
 * pack.mcmeta gives ({"pack":{"pack_format":1,"description":"..."}}) and its icon pack.png.
 */
public class Holder {

    private final ResourceProvider2 pack;
    /**
     * These defaults stand when pack.mcmeta is missing: format 1 and an empty description.
     */
    private int format = 1;
    private String description = "";
    /**
     * -1 means not yet tried, 0 means tried with no icon, and a positive value is the uploaded
     * texture.
     */
    private int iconTexture = -1;

    public Holder(ResourceProvider2 pack) {
        this.pack = pack;
        try (InputStream stream = pack.getResource("/pack.mcmeta")) {
            if (stream != null) {
                JsonObject meta = new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
                // A missing pack_format or a malformed file throws a RuntimeException. That is
                // caught and logged as a warning, and whatever was already assigned stays.
                this.format = meta.get("pack_format").getAsInt();
                this.description = meta.has("description") ? meta.get("description").getAsString() : "";
            }
        } catch (IOException | RuntimeException e) {
            LoggerFacade.logWarn("Could not read the pack.mcmeta of " + pack.getPackName());
        }
    }

    /** Binds the pack's icon; a pack without one shows the blank placeholder. */
    public void update(TextureManager textures) {
        if (this.iconTexture == -1) {
            // Set before loading so that a missing or unreadable icon is not tried again every
            // frame.
            this.iconTexture = 0;
            try (InputStream stream = this.pack.getResource("/pack.png")) {
                BufferedImage image = stream == null ? null : ImageIO.read(stream);
                if (image != null) {
                    this.iconTexture = TextureManager.uploadImage(image);
                }
            } catch (IOException e) {
                LoggerFacade.logWarn("Could not read the icon of " + this.pack.getPackName());
            }
        }
        if (this.iconTexture > 0) {
            GlStateManager.bindTexture(this.iconTexture);
        } else {
            textures.bindTexture(Surface.FALLBACK);
        }
    }

    /** The pack format. */
    public int getSize() {
        // Returns the pack format, not a size.
        return this.format;
    }

    public String getTitle() {
        return this.description;
    }

    public String getSubtitle() {
        return this.pack.getPackName();
    }
}
