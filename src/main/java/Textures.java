import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The atlas of block and item sprites: every sprite the models name gets a 16x16 cell of one
 * square texture, read from the packs at textures/<name>.png (the image's top square, scaled);
 * a sprite that no pack holds is blank white, as is the missing sprite.
 */
public class Textures extends BasePanel {
    /**
     * Every atlas name below is this one location, so all of them bind the same stitched texture.
     */
    public static final ResourceLocation LOCATION = new ResourceLocation("textures/atlas/blocks.png");
    /** The atlas under the name the entity renderers use. */
    public static final ResourceLocation TEXTURE = LOCATION;
    public static final ResourceLocation ITEM_TEXTURE = LOCATION;
    public static final ResourceLocation ITEMS_TEXTURE = LOCATION;
    /** The atlas an entity's layer binds to draw a block it holds. */
    public static final ResourceLocation ENTITY_TEXTURE = LOCATION;
    /** The shadow block's entity renderer draws the block's sprite from the atlas. */
    public static final ResourceLocation shadow = LOCATION;
    private final Map<String, BaseLayer> sprites = new LinkedHashMap<>();
    private final BaseLayer missing = new BaseLayer("missingno");
    private int[] pixels;
    private int size;

    /** Lets the visitor register the sprites it needs. */
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    /** The sprite of the texture name (the compass's and clock's turn with the world), registered on first call; it is placed by the next stitch. */
    public BaseLayer loadLayer(ResourceLocation location) {
        // Keyed by the name's string form, so asking twice for one name gives the same sprite; the
        // map keeps first-registration order, and that order fixes each sprite's cell.
        return this.sprites.computeIfAbsent(location.toString(), name -> name.equals("game:items/compass") ? new SpinningSprite(name)
                : name.equals("game:items/clock") ? new ScrollingPatternLayer(name) : new BaseLayer(name));
    }

    /** Advances every sprite by a tick, the atlas bound for the frames they put into it. */
    public void updateAnimations() {
        GlStateManager.bindTexture(this.getTextureId());
        for (BaseLayer sprite : this.sprites.values()) {
            sprite.advance();
        }
    }

    /** The sprite of the name, or the missing sprite. */
    public BaseLayer getModel(String name) {
        // Goes through ResourceLocation so the key matches the string form that loadLayer stored.
        BaseLayer sprite = this.sprites.get(new ResourceLocation(name).toString());
        return sprite == null ? this.missing : sprite;
    }

    public BaseLayer getMissing() {
        return this.missing;
    }

    /** Places every registered sprite (the missing one first) and fills the atlas pixels. */
    public void stitch(Registry2 resources) {
        // The extra one is the missing sprite. Cells per side is the smallest power of two whose
        // square holds them all: 5 sprites give count 6 and cells 4 (16 cells), so the atlas is
        // 64x64.
        int count = this.sprites.size() + 1;
        int cells = 1;
        while (cells * cells < count) {
            cells *= 2;
        }
        this.size = cells * 16;
        // -1 is opaque white in ARGB, so cells that get no image stay white.
        this.pixels = GLTextures.createFilled(this.size * this.size, -1);
        int index = 0;
        // The missing sprite takes cell 0 and is never painted.
        this.missing.place(this.size, this.size, 0, 0, 16, 16);
        for (BaseLayer sprite : this.sprites.values()) {
            // Incremented before use, so the first registered sprite lands in cell 1.
            ++index;
            // Row-major cells: with 4 cells per side, index 5 is at x 16, y 16.
            int x = index % cells * 16;
            int y = index / cells * 16;
            sprite.place(this.size, this.size, x, y, 16, 16);
            this.paint(resources, sprite, x, y);
        }
    }

    private void paint(Registry2 resources, BaseLayer sprite, int x, int y) {
        String name = sprite.getName();
        ResourceLocation location = new ResourceLocation(name);
        ResourceSource source = resources.lookup(new ResourceLocation(location.getNamespace(), "textures/" + location.getPath() + ".png"));
        if (source == null) {
            return;
        }
        try (InputStream stream = source.openStream()) {
            BufferedImage image = ImageIO.read(stream);
            if (image == null) {
                return;
            }
            int side = Math.min(image.getWidth(), image.getHeight());
            for (int dy = 0; dy < 16; ++dy) {
                for (int dx = 0; dx < 16; ++dx) {
                    // Nearest-pixel sampling of the top square: for a 32-wide image every second
                    // pixel is taken, and for an 8-wide one each pixel is used twice.
                    this.pixels[(y + dy) * this.size + x + dx] = image.getRGB(dx * side / 16, dy * side / 16);
                }
            }
            // an image of several squares down holds the sprite's frames
            for (int top = 0; image.getHeight() >= 2 * side && top + side <= image.getHeight(); top += side) {
                int[] frame = new int[16 * 16];
                for (int i = 0; i < frame.length; ++i) {
                    // Pixel i is column i % 16 and row i / 16 of the frame.
                    frame[i] = image.getRGB(i % 16 * side / 16, top + i / 16 * side / 16);
                }
                sprite.addFrame(frame);
            }
        } catch (IOException e) {
            // A sprite that cannot be read keeps its white cell, and stitching goes on.
            LoggerFacade.logWarn("Could not read sprite " + name, e);
        }
    }

    /** Uploads the atlas (stitching it first if no model load has). */
    @Override
    public void setCallback(Registry2 resources) {
        // Stitches only once; a sprite registered after that is placed only when stitch is called
        // again.
        if (this.pixels == null) {
            this.stitch(resources);
        }
        GLTextures.upload(this.getTextureId(), this.pixels, this.size, this.size, false, false);
    }
}
