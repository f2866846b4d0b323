import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The model loader: for every variant label of the block states it reads the block's state
 * catalog (blockstates/<block>.json) and the model its variant names (models/<model>.json with its
 * parents), has the atlas place the sprites they name, and bakes each into a model of faces. The
 * built store maps each label (and MODEL_KEY, a white cube) to its baked model; a label whose
 * catalog, variant or model is missing is left out (its state draws as the default model).
 */
public class Registry3 {
    public static final Label MODEL_KEY = new Label("builtin/missing", "missing");
    private final Registry2 resources;
    private final Textures textures;
    private final ModelListener listener;
    private final Map<ResourceLocation, BaseLayer> entries = Maps.newHashMap();
    private final Map<ResourceLocation, Catalog> catalogs = Maps.newHashMap();
    private final Map<ResourceLocation, BlockModel> models = Maps.newHashMap();

    public Registry3(Registry2 resources, Textures textures, ModelListener listener) {
        this.resources = resources;
        this.textures = textures;
        this.listener = listener;
    }

    /** The sprites placed for this load, by texture name. */
    public static Map<ResourceLocation, BaseLayer> getEntries(Registry3 registry) {
        return registry.entries;
    }

    public KeyValueStore build() {
        // The comparator decides both the order and which labels count as duplicates; labels it
        // finds equal collapse to one.
        Set<Label> labels = new TreeSet<>(new Registry3$1(this));
        labels.addAll(this.listener.getRegistry().collectAll().values());
        // Linked, so baking follows the sorted label order.
        Map<Label, Catalog$Entry> variants = Maps.newLinkedHashMap();
        Set<ResourceLocation> sprites = Sets.newHashSet();
        for (Label label : labels) {
            Catalog$Entry entry = this.findVariant(label);
            BlockModel model = entry == null ? null : this.loadModel(entry.getLocation(), 0);
            if (model == null) {
                continue;
            }
            variants.put(label, entry);
            for (ModelElement element : model.getElements()) {
                for (BlockDescriptor face : element.faces.values()) {
                    // A texture that does not resolve adds no sprite; baking then uses the missing
                    // texture.
                    String name = model.resolveTexture(face.name);
                    if (name != null) {
                        sprites.add(new ResourceLocation(name));
                    }
                }
            }
        }
        // An item with no block gets an items/<path> sprite, which the flat item drawing needs in
        // the atlas.
        for (Object item : BlockType2.REGISTRY) {
            if (BlockState2.of((BlockType2) item) == null) {
                sprites.add(new ResourceLocation("items/" + ((ResourceLocation) BlockType2.REGISTRY.getKeyOf(item)).getPath()));
            }
        }
        // The sprites are handed over before stitching, and baking comes after, because bake reads
        // the sprites the atlas placed.
        this.textures.accept(new Registry3$2(this, sprites));
        this.textures.stitch(this.resources);
        Map<Object, Object> baked = Maps.newHashMap();
        // The missing texture baked into a cube, under the key the built store uses for the
        // default model.
        baked.put(MODEL_KEY, ModelLoader.buildModel(this.textures.getMissing(), -1));
        for (Map.Entry<Label, Catalog$Entry> variant : variants.entrySet()) {
            // Every kept variant's model was cached non-null by loadModel, so get finds it.
            baked.put(variant.getKey(), this.bake(this.models.get(variant.getValue().getLocation()), variant.getValue().getCategory()));
        }
        return new KeyValueStore() {
            @Override
            public Object lookup(Object key) {
                // A label that was left out gives null.
                return baked.get(key);
            }

            @Override
            public void store(Object key, Object value) {
                baked.put(key, value);
            }

            @Override
            public Iterator iterator() {
                return baked.values().iterator();
            }
        };
    }

    /** The first entry of the label's variant in its block's catalog, or null when either is missing. */
    private Catalog$Entry findVariant(Label label) {
        ResourceLocation location = new ResourceLocation(label.getNamespace(), label.getPath());
        Catalog catalog = this.catalogs.get(location);
        // containsKey tells a failed read (null cached) from one never tried, so a missing catalog
        // is read and logged only once.
        if (catalog == null && !this.catalogs.containsKey(location)) {
            try (Reader reader = this.open(new ResourceLocation(location.getNamespace(), "blockstates/" + location.getPath() + ".json"))) {
                catalog = reader == null ? null : Catalog.fromReader(reader);
            } catch (IOException | RuntimeException e) {
                LoggerFacade.logWarn("Could not read the block states of " + location + ": " + e);
            }
            // Cached even when null, which records the failure.
            this.catalogs.put(location, catalog);
        }
        if (catalog == null) {
            return null;
        }
        try {
            List<?> list = catalog.getSection(label.getVariant()).getEntries();
            // Only the variant's first entry is used.
            return (Catalog$Entry) list.get(0);
        } catch (Catalog$Failure e) {
            LoggerFacade.logWarn("No variant " + label);
            return null;
        }
    }

    private BlockModel loadModel(ResourceLocation location, int depth) {
        // Returns a cached null as well, so a missing model is read and logged once.
        if (this.models.containsKey(location)) {
            return this.models.get(location);
        }
        BlockModel model = null;
        try (Reader reader = this.open(new ResourceLocation(location.getNamespace(), "models/" + location.getPath() + ".json"))) {
            if (reader != null) {
                model = new BlockModel(reader);
            } else {
                LoggerFacade.logWarn("Missing model " + location);
            }
        } catch (IOException | RuntimeException e) {
            LoggerFacade.logWarn("Could not read the model " + location + ": " + e);
        }
        // Cached before its parents load, so a cycle of parents ends at this entry. depth caps the
        // chain at 16 parent levels.
        this.models.put(location, model);
        if (model != null && model.parentLocation != null && depth < 16) {
            model.parent = this.loadModel(model.parentLocation, depth + 1);
        }
        return model;
    }

    private Reader open(ResourceLocation location) {
        ResourceSource source = this.resources.lookup(location);
        if (source == null) {
            return null;
        }
        InputStream stream = source.openStream();
        // Model and state files are read as UTF-8.
        return stream == null ? null : new InputStreamReader(stream, StandardCharsets.UTF_8);
    }

    /** Bakes the model's faces turned by the rotation: faces with a cull side go in that side's list. */
    private ResourceSettings bake(BlockModel model, Category rotation) {
        List<Command> general = Lists.newArrayList();
        List<List<Command>> bySide = Lists.newArrayList();
        for (int i = 0; i < Direction3.DIRECTIONS.length; ++i) {
            bySide.add(Lists.newArrayList());
        }
        FaceBuilder builder = new FaceBuilder();
        BaseLayer particle = null;
        for (ModelElement element : model.getElements()) {
            for (Map.Entry<Direction3, BlockDescriptor> face : element.faces.entrySet()) {
                BaseLayer sprite = this.sprite(model.resolveTexture(face.getValue().name));
                // The first face's sprite is the fallback particle.
                particle = particle == null ? sprite : particle;
                Command command = builder.build(element.from, element.to, face.getValue(), sprite, face.getKey(), rotation, null, false, element.shade);
                Direction3 cull = face.getValue().kind;
                (cull == null ? general : bySide.get(rotation.apply(cull).ordinal())).add(command);
            }
        }
        String named = model.resolveTexture("#particle");
        // A #particle texture wins, then the first face's sprite, then the missing texture.
        particle = named != null ? this.sprite(named) : particle == null ? this.textures.getMissing() : particle;
        return new ResourceSettings(general, bySide, true, true, particle, PoseTransforms.EMPTY);
    }

    private BaseLayer sprite(String name) {
        // Never returns null: an unknown name gives the missing texture.
        BaseLayer sprite = name == null ? null : this.entries.get(new ResourceLocation(name));
        return sprite == null ? this.textures.getMissing() : sprite;
    }
}
