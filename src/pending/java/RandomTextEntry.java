/*
 * Looks up each line of a Label2 in the game registry and keeps the descriptors it finds. It picks
 * one of them at random and registers a texture keyed by its target class name as the icon; with
 * no matches the icon is an empty location. visit replaces a navigator's source with the found
 * descriptors, and createNode wraps the label text. onLightUpdate draws a tinted background and
 * two textured quads, and isReady reports whether any descriptor was found.
 */
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class RandomTextEntry
implements ChunkEventListener {
    private final Label2 label;
    private final ResourceLocation icon;
    private final List names;

    public RandomTextEntry(Label2 label) {
        boolean bl = World2.getNames() != null;
        this.label = label;
        this.names = Lists.newArrayList();
        Iterator iterator = label.getLines().iterator();
        Descriptor picked = null;
        boolean found = false;
        while (iterator.hasNext()) {
            Descriptor descriptor = GameInstance.getInstance().getRegistry().find((String)iterator.next());
            if (bl) {
                picked = descriptor;
                found = true;
                break;
            }
            // Lines the registry cannot resolve are skipped.
            if (descriptor == null) continue;
            this.names.add(descriptor);
        }
        if (!found) {
            if (bl || this.names.isEmpty()) {
                this.icon = ResourceFactory.createEmptyLocation();
                return;
            }
            // The pick is uniform over the found descriptors and may differ on each construction.
            picked = (Descriptor)this.names.get(new Random().nextInt(this.names.size()));
        }
        // The class name serves both to derive the location and to register the texture under it.
        String string = picked.getTargetClass().getName();
        this.icon = AbstractClientPlayer.getLocationFor(string);
        AbstractClientPlayer.registerTexture(this.icon, string);
    }

    @Override
    public void visit(Navigator navigator) {
        navigator.replaceSource(new NameListSource(this.names));
    }

    @Override
    public ValueNode createNode() {
        return new LiteralText(this.label.getText());
    }

    @Override
    public void onLightUpdate(float f, int i) {
        boolean bl = World2.getNames() != null;
        String string = TextUtil.strip(this.label.getKey());
        int n = string.length();
        int n2 = -1;
        if (!bl) {
            if (n >= 2) {
                // Keys shorter than two characters leave n2 at -1, which skips the fill below.
                n2 = GameInstance.getInstance().fontRenderer.getCharWidth(string.charAt(1));
            }
            n = n2;
            if (n >= 0) {
                // n2 is unpacked as 0xRRGGBB and each channel is scaled by f, so f = 0.5 turns
                // 0xFF into about half intensity; i goes into the top byte as alpha.
                Surface.fillRect(1, 1, 15, 15, MathHelper.packRgb((float)(n2 >> 16 & 0xFF) / 255.0f * f, (float)(n2 >> 8 & 0xFF) / 255.0f * f, (float)(n2 & 0xFF) / 255.0f * f) | i << 24);
            }
            GameInstance.getInstance().getTextureManager().bindTexture(this.icon);
            // Tints by f and sets alpha to i/255, so i is expected to be in 0 to 255.
            GlStateManager.color(f, f, f, (float)i / 255.0f);
            Surface.drawTexturedQuad(2, 2, 8.0f, 8.0f, 8, 8, 12, 12, 64.0f, 64.0f);
            n = 2;
        }
        // On the usual path n is 2, so this quad overlays the first one at the same position.
        Surface.drawTexturedQuad(n, 2, 40.0f, 8.0f, 8, 8, 12, 12, 64.0f, 64.0f);
    }

    @Override
    public boolean isReady() {
        boolean bl = World2.getNames() != null;
        boolean bl2 = this.names.isEmpty();
        if (!bl) {
            // The result is true when at least one descriptor was found.
            bl2 = !bl2;
        }
        return bl2;
    }
}
