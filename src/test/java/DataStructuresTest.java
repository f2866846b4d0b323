import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class DataStructuresTest {

    /**
     * Writes the tree and reads it into a fresh compound at depth 0. The limit goes to the
     * accounter, so a small one makes the read throw, as the test with 16 expects.
     */
    private static Collidable roundTrip(Collidable tag, long limit) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        tag.write(new DataOutputStream(bytes));
        Collidable back = new Collidable();
        back.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), 0, new NbtAccounter(limit));
        return back;
    }

    /**
     * Holds every numeric tag type, a list of floats, and a compound inside a list that itself
     * holds an empty list.
     */
    private static Collidable sample() {
        Collidable root = new Collidable();
        root.add("b", new ByteTag((byte) -3));
        root.add("s", new ShortTag((short) -5));
        root.add("i", new IntProperty(70000));
        root.add("l", new LongValue(0x100000005L));
        JsonArray2 floats = new JsonArray2();
        floats.add(new FloatTag(1.5F));
        floats.add(new FloatTag(-2F));
        root.add("f", floats);
        Collidable inner = new Collidable();
        inner.add("deep", new JsonArray2());
        inner.add("d", new DoubleTag(-1.5));
        JsonArray2 compounds = new JsonArray2();
        compounds.add(inner);
        root.add("list", compounds);
        return root;
    }

    @Test
    void tagTreeWrittenAndReadBack() {
        Collidable root = sample();
        Collidable back = roundTrip(root, 1 << 20);
        // The read-back tree must equal the written one, nesting included.
        assertEquals(root, back);
        assertEquals(-2F, ((JsonArray2) back.get("f")).getFloat(1));
        // 70000 does not fit a short: 70000 - 65536 = 4464, the low 16 bits.
        assertEquals(4464, ((IntProperty) back.get("i")).toShort());
        // 0x100000005 narrowed to int keeps only the low 32 bits, which are 5.
        assertEquals(5, ((LongValue) back.get("l")).toInt());
        assertEquals(-3, ((ByteTag) back.get("b")).toInt());
        DoubleTag d = (DoubleTag) ((Collidable) ((JsonArray2) back.get("list")).get(0)).get("d");
        // -1.5 gives -2, not -1, so the conversion rounds down rather than toward zero.
        assertEquals(-2L, d.toLong());
        assertNotEquals(new DoubleTag(-1.25), d);
        // An empty compound must not equal a filled one.
        assertNotEquals(root, roundTrip(new Collidable(), 1 << 20));
        // A copy is deep: changing it leaves the original alone.
        Collidable copy = (Collidable) root.copy();
        ((Collidable) ((JsonArray2) copy.get("list")).get(0)).add("x", new ShortTag((short) 1));
        assertNotEquals(root, copy);
    }

    @Test
    void tagRulesRefuseBadInput() {
        JsonArray2 list = new JsonArray2();
        list.add(new ShortTag((short) 1));
        // A list takes only the type of its first element, so a list of shorts refuses an int.
        assertThrows(IllegalArgumentException.class, () -> list.add(new IntProperty(1)));
        assertThrows(RuntimeException.class, () -> roundTrip(sample(), 16));
        // Equal numbers in different tag types are not equal tags.
        assertNotEquals(new ShortTag((short) 3), new IntProperty(3));
    }

    @Test
    void parserNodesSerialiseToTags() {
        ObjectNode root = new ObjectNode("root");
        ArrayNode items = new ArrayNode("items");
        // The named child becomes an empty compound in the list; its name is not kept as a key.
        items.items.add(new ObjectNode("ignored"));
        root.fields.add(items);
        JsonElement2 tag = root.serialize();
        JsonArray2 list = (JsonArray2) ((Collidable) tag).get("items");
        assertEquals(1, list.size());
        assertEquals(new Collidable(), list.get(0));
    }

    @Test
    void primitiveKeyMapsKeepEntriesAcrossGrowth() {
        IntHashMap ints = new IntHashMap();
        LongHashMap longs = new LongHashMap();
        // The long keys differ only above bit 32, so their low 32 bits are all zero, and 10000
        // entries make both tables grow.
        for (int i = 0; i < 10000; i++) {
            ints.put(i * 7, "v" + i);
            longs.put((long) i << 33, "v" + i);
        }
        // Putting an existing key replaces its value instead of adding a second entry.
        ints.put(7, "again");
        assertEquals("again", ints.get(7));
        assertEquals("v9999", ints.get(9999 * 7));
        assertEquals("v9999", longs.get(9999L << 33));
        assertEquals(10000, longs.size());
        assertEquals("v5", longs.remove(5L << 33));
        assertNull(longs.get(5L << 33));
        // 8 is not a multiple of 7, so it was never put; 21 = 3 * 7 holds "v3".
        assertFalse(ints.containsKey(8));
        assertEquals("v3", ints.remove(21));
        assertNull(ints.get(21));
    }

    @Test
    void indexedRegistryLooksUpBothWaysAndFallsBack() {
        // "air" is the fallback key: unknown keys and empty indices both give its value.
        DefaultingList registry = new DefaultingList("air");
        registry.putAt(0, "air", "AIR");
        registry.putAt(5, "stone", "STONE");
        assertEquals("STONE", registry.get("stone"));
        assertEquals("stone", registry.getKeyOf("STONE"));
        assertEquals(5, registry.indexOf("STONE"));
        assertEquals(-1, registry.indexOf("DIRT"));
        assertEquals("AIR", registry.get("dirt"));
        assertEquals("AIR", registry.getAt(3));
        List<Object> order = new java.util.ArrayList<>();
        // forEach goes in index order and skips empty slots, so only two values come out.
        registry.forEach(order::add);
        assertEquals(Arrays.asList("AIR", "STONE"), order);
    }

    @Test
    void jsonRoundTrip() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory()).create();
        assertEquals("\"seconds\"", gson.toJson(TimeUnit.SECONDS));
        assertEquals(TimeUnit.SECONDS, gson.fromJson("\"seconds\"", TimeUnit.class));
        // Names are read in lower case only; the upper-case constant name reads as null.
        assertNull(gson.fromJson("\"SECONDS\"", TimeUnit.class));
        JsonSetAdapter set = new JsonSetAdapter();
        // The second "a" collapses into the first, leaving two elements.
        set.readJson(JsonParser.parseString("[\"a\",\"b\",\"a\"]"));
        JsonSetAdapter back = new JsonSetAdapter();
        back.readJson(set.writeJson());
        assertEquals(set, back);
        assertEquals(2, back.size());
    }

    @Test
    void cartesianProductVariesLastFastest() {
        Iterable<List<Object>> product = IterableUtils.flatten(Arrays.asList(Arrays.asList(1, 2), Arrays.asList("a", "b", "c")));
        List<String> seen = new java.util.ArrayList<>();
        product.forEach(l -> seen.add("" + l.get(0) + l.get(1)));
        assertEquals(Arrays.asList("1a", "1b", "1c", "2a", "2b", "2c"), seen);
        // One empty factor makes the whole product empty.
        assertFalse(IterableUtils.flatten(Arrays.asList(Arrays.asList(1), Arrays.asList())).iterator().hasNext());
    }

    @Test
    void ringBufferCaseMapAndWeightsKeepTheirRules() {
        // Capacity 3: pushing 1 to 5 drops the oldest, leaving 3, 4, 5.
        ConcurrentRingBuffer ring = new ConcurrentRingBuffer(Integer.class, 3);
        for (int i = 1; i <= 5; i++) {
            ring.push(i);
        }
        assertArrayEquals(new Integer[] {3, 4, 5}, ring.toArray());
        CaseInsensitiveMap map = new CaseInsensitiveMap();
        map.put("Stone", 1);
        assertEquals(1, map.get("STONE"));
        List<WeightedEntry> entries = Arrays.asList(new WeightedEntry(3), new WeightedEntry(0), new WeightedEntry(5));
        // 3 + 0 + 5 = 8.
        assertEquals(8, WeightedRandom.getTotalWeight(entries));
        // Value 3 passes the first entry's range 0 to 2, skips the zero weight, and falls in the
        // third's range 3 to 7.
        assertSame(entries.get(2), WeightedRandom.selectByWeight(entries, 3));
        // 8 is one past the last range, so nothing is picked.
        assertNull(WeightedRandom.selectByWeight(entries, 8));
        // An empty list throws rather than giving null.
        assertThrows(IllegalArgumentException.class, () -> WeightedRandom.getRandomItem(new java.util.Random(), java.util.Collections.emptyList()));
    }

    @Test
    void textPartsInheritStyleAndCopiesStandAlone() {
        LiteralText text = new LiteralText("a");
        text.getKind().setFormat("X");
        // "b" has no style of its own and takes the parent's X; "c" keeps its own Y.
        text.get("b");
        text.merge(new LiteralText("c").push(new ValueKind().setFormat("Y")));
        assertEquals("abc", text.getLabel());
        assertEquals("XaXbYc", text.getDescription());
        // The copy has its own style, so changing it leaves the source's description as it was.
        ValueNode copy = text.copy();
        copy.getKind().setFormat("Z");
        assertEquals("ZaZbYc", copy.getDescription());
        assertEquals("XaXbYc", text.getDescription());
        // The detached copy of "b" keeps the X it inherited; the later change to W does not reach
        // it.
        ValueNode detached = new CopyFunction().copyNode((ValueNode) text.toList().get(0));
        text.getKind().setFormat("W");
        assertEquals("Xb", detached.getDescription());
    }

    @Test
    void translationsComeFromTheLanguageTablesOfThePacks(@TempDir Path dir) throws Exception {
        // Messages reads the bundled tables; an unknown key comes back as the key itself.
        assertEquals("Hello you", Messages.format("test.hello", new Object[] {"you"}));
        assertEquals("test.none", Messages.translate("test.none"));
        assertFalse(Messages.hasTranslation("test.none"));
        File packs = dir.resolve("packs").toFile();
        File lang = new File(packs, "mine/assets/game/lang/en_us.lang");
        lang.getParentFile().mkdirs();
        Files.writeString(lang.toPath(), "test.plain=Mine\n");
        Translator translator = new Translator();
        // The pack's file overrides test.plain; test.hello, absent from the pack, comes from the
        // bundled table unformatted.
        translator.load(new ResourceManager(new GameDirectories(dir.toFile(), packs, null, null)));
        assertEquals("Mine", translator.translate("test.plain"));
        assertEquals("Hello %s", translator.translate("test.hello"));
        // Messages is unaffected by what the translator loaded from the pack.
        assertEquals("Plain", Messages.translatePlain("test.plain"));
    }

    @Test
    void definitionsMatchNamedItemsByPatternAndFeedTheirAttributes() {
        Definition stone = new Definition("stone");
        stone.setProperty("kind", "Ro*k");
        stone.setProperty("other", "x");
        Definition none = new Definition("none");
        none.setProperty("kind", "dirt");
        NamedItem kind = new NamedItem() {
            public String getName() { return "kind"; }
            public String getFoldedName() { return "rock"; }
            public String getExactName() { return "Rock"; }
        };
        NamedItem[] items = {kind};
        // The item's name is Rock; stone's Ro*k matches it only when the last argument is true,
        // and none's dirt never does.
        assertSame(stone, NameMatcher.findMatching(new PropertyHolder[] {none, stone}, items, true));
        assertNull(NameMatcher.findMatching(new PropertyHolder[] {none, stone}, items, false));
        // A definition with no properties matches every item.
        assertTrue(NameMatcher.allNamesMatch(new Definition("empty"), items, true));
        String[] got = new String[1];
        stone.applyAll(new Attribute[] {new Attribute() {
            public String getKey() { return "kind"; }
            public void apply(String value) { got[0] = value; }
        }});
        assertEquals("Ro*k", got[0]);
    }

    @Test
    void itemMetaFiltersMatchTheIdAndAListedMetadata() {
        ItemMetaFilter any = new ItemMetaFilter(7, 16);
        ItemMetaFilter some = new ItemMetaFilter(5, 1);
        // Listing 3 twice keeps one entry, and 16 leaves no mark in the string.
        some.removeMetadata(3);
        some.removeMetadata(3);
        some.removeMetadata(16);
        assertEquals("5:1, 3", some.toString());
        assertTrue(ArrayMatchUtil.anyAccepts(7, 12, new ItemMetaFilter[] {any}));
        assertTrue(ArrayMatchUtil.anyAccepts(5, 3, new ItemMetaFilter[] {any, some}));
        assertFalse(ArrayMatchUtil.anyAccepts(5, 2, new ItemMetaFilter[] {any, some}));
        // An empty filter array accepts nothing.
        assertFalse(ArrayMatchUtil.anyAccepts(5, 1, new ItemMetaFilter[0]));
    }

    @Test
    void simpleRegistryFindsByKeyAloneWhereTheBaseAlsoChecksTheType() {
        RegistryEntry flat = new RegistryEntry("flat", null, null);
        Registry base = new Registry(null);
        SimpleRegistry simple = new SimpleRegistry();
        base.register("b", new RegistryEntry("b", null, null));
        for (Registry registry : new Registry[] {base, simple}) {
            registry.register("flat", flat);
        }
        // The base registry also checks the type, so a lookup with String.class misses; the simple
        // one goes by key alone.
        assertNull(base.lookup(String.class, "flat"));
        assertSame(flat, simple.lookup(String.class, "flat"));
        // "b" was registered first at id 0, so "flat" gets 1 in the base registry.
        assertEquals(1, base.getId("flat"));
        assertEquals(0, simple.getId("flat"));
        simple.clear();
        base.clear();
        // After clear the simple registry still finds the entry, while the base one has forgotten
        // it.
        assertSame(flat, simple.lookup(null, "flat"));
        assertNull(base.get("flat"));
    }
}
