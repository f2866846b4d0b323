import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The client's resource manager. Packs are searched from the top: the server pack (none until
 * one is set), then the folders in the resource-pack directory in reverse name order, then the
 * default pack on the classpath. A resource at namespace:path is read at
 * "/assets/namespace/path", its metadata from the same path plus ".meta". A server pack is a zip
 * file downloaded on a thread of its own. Reload listeners read the packs when registered and
 * again, on the game loop's thread, whenever the packs change.
 */
public class ResourceManager implements ItemHolder, TranslationFactory, Binding {
    public static final String NAMESPACE = ResourceLocation.DEFAULT_NAMESPACE;
    public static final String PACK_NAME = "None";
    private final List<ResourceProvider2> packs = Lists.newArrayList();
    private final Map<String, Function<com.google.gson.JsonObject, Marker>> sections = Maps.newHashMap();
    private final List<Visitor2> listeners = Lists.newArrayList();
    /**
     * Volatile, so a pack set on one thread is seen by lookups on another. It starts as a pack
     * holding nothing.
     */
    private volatile ResourceProvider2 serverPack = new NullResourcePack();

    /** Manager over the default pack and every folder in directories.resourcePackDirectory. */
    public ResourceManager(GameDirectories directories) {
        // The default pack stays at index 0. Since find reverses the list, it is searched last,
        // and setItems keeps it there.
        this.packs.add(new ClasspathResourceProvider());
        // listFiles gives null when the directory is missing or unreadable; then only the default
        // pack is used.
        File[] folders = directories.resourcePackDirectory.listFiles(File::isDirectory);
        if (folders != null) {
            // Sorted by path name. Because find searches in reverse, later names take precedence.
            Arrays.sort(folders);
            for (File folder : folders) {
                this.packs.add(new FileResourceSource(folder.getName(), folder));
            }
        }
    }

    /** The packs, the default one first. */
    public List<ResourceProvider2> getPacks() {
        // This is the live list, not a copy, so changing it changes lookups.
        return this.packs;
    }

    /** Puts a downloaded pack above all others; a NullResourcePack removes it. */
    public void setServerPack(ResourceProvider2 pack) {
        this.serverPack.close();
        this.serverPack = pack;
    }

    /** Replaces the folder packs (the default pack stays at the bottom) and reloads the listeners. */
    @Override
    public void setItems(List items) {
        // Clears everything above index 0 and keeps the default pack. The items are appended in
        // order, so the last one is searched first.
        this.packs.subList(1, this.packs.size()).clear();
        this.packs.addAll(items);
        this.reload();
    }

    /** Registers a reload listener and lets it read the packs at once. */
    @Override
    public void accept(Visitor2 visitor) {
        this.listeners.add(visitor);
        visitor.visit(this);
    }

    public void reload() {
        for (Visitor2 listener : this.listeners) {
            listener.visit(this);
        }
    }

    /**
     * Downloads the zip pack at url into file on a thread of its own; the returned future
     * completes once the file has become the server pack, or fails with the download's error.
     */
    public ListenableFuture downloadServerPack(String url, File file) {
        // There are two stages. The saved future completes once the bytes are on disk, and its
        // callback is given applied to complete once the file is the server pack.
        SettableFuture saved = SettableFuture.create();
        SettableFuture applied = SettableFuture.create();
        Futures.addCallback(saved, new BindingCallback(this, file, applied));
        new ResourceFetchThread(url, (location, data, cause) -> {
            // A null payload means the fetch failed, and saved then fails with its cause.
            if (data == null) {
                saved.setException(cause);
                return;
            }
            try {
                // getAbsoluteFile makes sure a bare file name still has a parent folder to create.
                Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
                // Files.write creates the file or truncates an existing one.
                Files.write(file.toPath(), data);
                saved.set(null);
            } catch (IOException e) {
                // A failed write fails saved just as a failed download does.
                saved.setException(e);
            }
        }).start();
        return applied;
    }

    /**
     * Opens the zip pack file as the server pack (a file that is no zip leaves no server pack), then
     * has the game loop reload the listeners.
     */
    @Override
    public void applyFile(File file) {
        try {
            // If the file cannot be opened as a zip, the catch puts an empty pack in its place.
            this.setServerPack(new ZipResourcePack(file));
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not open the server pack " + file, e);
            this.setServerPack(new NullResourcePack());
        }
        // The reload is queued to run on the game loop's thread, whatever thread called applyFile.
        TaskRunner.MAIN.submit(this::reload);
    }

    /** Registers the reader of one metadata section. */
    public void registerSection(String section, Function<com.google.gson.JsonObject, Marker> reader) {
        this.sections.put(section, reader);
    }

    @Override
    public Marker create(String section, com.google.gson.JsonObject json) {
        Function<com.google.gson.JsonObject, Marker> reader = this.sections.get(section);
        // Returns null when no reader is registered, the JSON is null, or the section is absent.
        // Otherwise the reader gets only that section's object.
        return reader == null || json == null || !json.has(section) ? null : reader.apply(json.getAsJsonObject(section));
    }

    @Override
    public Set getKeys() {
        // Returns a fresh set each call, holding only the default namespace.
        return Sets.newHashSet(NAMESPACE);
    }

    /** The resource from the topmost pack that has it, or null. */
    @Override
    public ResourceSource lookup(ResourceLocation key) {
        List all = this.find(key, true);
        // With first set, find stops at the first hit, so the list holds at most one entry.
        return all.isEmpty() ? null : (ResourceSource) all.get(0);
    }

    /** The resource from every pack that has it, topmost first. */
    @Override
    public List getAllEntries(ResourceLocation key) {
        return this.find(key, false);
    }

    private List find(ResourceLocation key, boolean first) {
        String path = "/assets/" + key.getNamespace() + "/" + key.getPath();
        List<ResourceSource> found = Lists.newArrayList();
        // A reversed copy, so the last folder comes first and the default pack last. The server
        // pack is then put on top.
        List<ResourceProvider2> order = Lists.newArrayList(Lists.reverse(this.packs));
        // The server pack is read once here, so a lookup uses one server pack throughout.
        order.add(0, this.serverPack);
        for (ResourceProvider2 pack : order) {
            InputStream stream = pack.getResource(path);
            if (stream != null) {
                // Opens the metadata next to the resource; it is null when that pack has none.
                found.add(new JsonResourcePack(pack.getPackName(), key, stream, pack.getResource(path + ".meta"), this));
                if (first) {
                    break;
                }
            }
        }
        return found;
    }
}
