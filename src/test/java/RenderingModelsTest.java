import com.google.gson.JsonParseException;
import org.junit.jupiter.api.Test;

import java.io.StringReader;

import static org.junit.jupiter.api.Assertions.*;

class RenderingModelsTest {

    @Test
    void wallSplitsSectionVisibility() {
        SectionVisibilityGraph graph = new SectionVisibilityGraph();
        for (int y = 0; y < 16; ++y) {
            for (int z = 0; z < 16; ++z) {
                // A full plane at x 8 divides the section into a west half and an east half.
                graph.markOpaque(new BlockPos3(8, y, z));
            }
        }
        ActionMatcher vis = graph.computeVisibility();
        // Faces on opposite sides of the wall cannot see each other. Faces that both touch one
        // half can.
        assertFalse(vis.matches(Direction3.WEST, Direction3.EAST));
        assertTrue(vis.matches(Direction3.WEST, Direction3.UP));
        assertTrue(vis.matches(Direction3.EAST, Direction3.NORTH));
        // UP and DOWN each touch both halves, so they stay connected.
        assertTrue(vis.matches(Direction3.UP, Direction3.DOWN));
        ActionStateTracker compiled = new ActionStateTracker();
        compiled.setMatcher(vis);
        // The compiled tracker keeps the result, here checked in the reverse order.
        assertFalse(compiled.matches(Direction3.EAST, Direction3.WEST));
        // NO_OP connects no pair of faces.
        assertFalse(ActionStateTracker.NO_OP.matches(Direction3.UP, Direction3.DOWN));
        // 14 ints at 7 per vertex (28 bytes, the stride the buffer reads below use) count as 2.
        assertEquals(2, new FrameData(new int[14], TileSets.primaryList).getFrameCount());
        graph = new SectionVisibilityGraph();
        // A single opaque block leaves a path around it, so west still sees east.
        graph.markOpaque(new BlockPos3(8, 0, 0));
        assertTrue(graph.computeVisibility().matches(Direction3.WEST, Direction3.EAST));
    }

    @Test
    void catalogReadsVariantsAndRefusesMissingOne() {
        Catalog catalog = Catalog.fromReader(new StringReader("{\"variants\":{\"normal\":{\"model\":\"block/stone\"},"
                + "\"facing=east\":[{\"model\":\"block/furnace\",\"y\":90,\"uvlock\":true},{\"model\":\"b\",\"weight\":3}]}}"));
        Catalog$Entry entry = (Catalog$Entry) catalog.getSection("facing=east").getEntries().get(0);
        assertEquals(new ResourceLocation("game", "block/furnace"), entry.getLocation());
        // The "y": 90 rotation maps to X0_Y90, "uvlock" sets the flag, and "weight" becomes the
        // index.
        assertEquals(Category.X0_Y90, entry.getCategory());
        assertTrue(entry.isFlag());
        assertEquals(3, ((Catalog$Entry) catalog.getSection("facing=east").getEntries().get(1)).getIndex());
        // A variant missing from the file throws a failure that carries its catalog.
        Catalog$Failure failure = assertThrows(Catalog$Failure.class, () -> catalog.getSection("facing=west"));
        assertSame(catalog, failure.catalog);
        // A rotation of 45 is refused, and so is a variant with an empty list.
        assertThrows(JsonParseException.class, () -> Catalog.fromReader(new StringReader("{\"variants\":{\"a\":{\"model\":\"m\",\"x\":45}}}")));
        assertThrows(JsonParseException.class, () -> Catalog.fromReader(new StringReader("{\"variants\":{\"a\":[]}}")));
    }

    @Test
    void quadrupedPartsAndLegSwing() {
        QuadrupedModel3 model = new QuadrupedModel3(6, 0.5F);
        assertEquals(6, model.entries.size());
        CuboidModel leg = model.frontRightLeg.cubeList.get(0);
        // The leg cube is 6 tall, with its pivot at 18, which is 24 - 6.
        assertEquals(6.0F, leg.maxY - leg.posY);
        assertEquals(18.0F, model.frontRightLeg.rotationPointY);
        model.renderGlow(0.0F, 1.0F, 0.0F, 90.0F, 0.0F, 0.0625F, null);
        // At swing position 0 with amount 1 the legs reach 1.4 rad. The two front legs swing
        // opposite ways, and the legs on each diagonal match.
        assertEquals(1.4F, model.frontRightLeg.rotateAngleX, 1e-5F);
        assertEquals(-1.4F, model.frontLeftLeg.rotateAngleX, 1e-5F);
        assertEquals(model.frontRightLeg.rotateAngleX, model.backLeftLeg.rotateAngleX);
        // A head yaw of 90 degrees becomes π/2 radians.
        assertEquals((float) Math.PI / 2, model.head.rotateAngleY, 1e-5F);
        model.renderGlow(3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, null);
        // With a swing amount of 0 the legs stay straight at any position.
        assertEquals(0.0F, model.backRightLeg.rotateAngleX, 1e-6F);
        ArmSwingModel zombie = new ArmSwingModel();
        zombie.renderGlow(0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0625F, null);
        assertEquals(1.4F, zombie.rightLeg.rotateAngleX, 1e-5F);
        assertEquals(-1.4F, zombie.leftLeg.rotateAngleX, 1e-5F);
        // The zombie's arms are held straight out, at -π/2.
        assertEquals(-(float) Math.PI / 2, zombie.rightArm.rotateAngleX, 1e-5F);
    }

    @Test
    void grazingSheepLowersAndBendsItsModelsHead() {
        ColorUtil sheep = new ColorUtil(new World2(1L, false));
        QuadrupedModel model = new QuadrupedModel();
        model.renderAt(sheep, 0.0F, 0.0F, 0.0F);
        // The head pivot is at 6 when not grazing, 10.5 at grazeTimer 38 and 15 at grazeTimer 20.
        assertEquals(6.0F, model.head.rotationPointY, 1e-5F);
        sheep.grazeTimer = 38;
        model.renderAt(sheep, 0.0F, 0.0F, 0.0F);
        assertEquals(10.5F, model.head.rotationPointY, 1e-5F);
        sheep.grazeTimer = 20;
        model.renderAt(sheep, 0.0F, 0.0F, 0.0F);
        model.renderGlow(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, sheep);
        assertEquals(15.0F, model.head.rotationPointY, 1e-5F);
        assertTrue(model.head.rotateAngleX > 0.3F);
    }

    @Test
    void blockStatesMappedToCatalogVariants() {
        Bootstrap.initialize();
        Label stone = (Label) new HandlerRegistry().collectAll().get(Blocks.STONE.getDefaultState());
        // Stone's default state maps to its block name and the "normal" variant.
        assertEquals("game:stone#normal", stone.toString());
        Catalog catalog = Catalog.fromReader(new StringReader("{\"variants\":{\"normal\":{\"model\":\"block/stone\"}}}"));
        assertEquals(new ResourceLocation("block/stone"), ((Catalog$Entry) catalog.getSection(stone.getVariant()).getEntries().get(0)).getLocation());
        Describable open = new Describable() {
            public String getName() { return "open"; }
            public java.util.Collection getValues() { return java.util.Arrays.asList(false, true); }
            public Class getType() { return Boolean.class; }
            public String format(Comparable value) { return value.toString(); }
        };
        BlockState2 door = new BlockState2(ShapeOption.plainSoft) {
            protected TypeOption createStateContainer() { return new TypeOption(this, open); }
        };
        DataContainer opened = door.getDefaultState().with(open, true);
        assertEquals("open=true", new ComponentLabelFunction().propertiesToString(opened.asMap()));
        Label label = (Label) new FilteredKeyTable.Builder().setKey(open).setSuffix("_door").build().build(door).get(opened);
        // The key property's value plus the suffix names the location, and the variant reverts to
        // "normal" once that property is taken out.
        assertEquals("game:true_door#normal", label.toString());
    }

    @Test
    void weightedModelPicksVariantByWeight() {
        ItemContainer light = new StubServiceProvider(PoseTransforms.EMPTY);
        ItemContainer heavy = new ResourceSettings(null, null, true, false, new BaseLayer("stone"), PoseTransforms.EMPTY);
        WeightedSelector model = new WeightedSelectorBuilder().add(light, 1).add(heavy, 3).build();
        // Seeds are read after a 16-bit shift: 0 and 2 land on the weight-3 model, 3 on the
        // weight-1 model, and -4 lands as 0 does.
        assertSame(heavy, model.select(0L));
        assertSame(heavy, model.select(2L << 16));
        assertSame(light, model.select(3L << 16));
        assertSame(heavy, model.select(-4L << 16));
        assertTrue(model.isEmpty());
    }

    @Test
    void modelLoadBakesStateVariantsFromPack() {
        Bootstrap.initialize();
        ModelManager manager = new ModelManager(new Textures());
        DataContainer stone = Blocks.STONE.getDefaultState();
        DataContainer dirt = Blocks.DIRT.getDefaultState();
        // The "bogus" variant is absent from the pack, so dirt gets the manager's fallback model.
        manager.getListener().getRegistry().register(Blocks.DIRT, block -> java.util.Collections.singletonMap(dirt, new Label("game:dirt", "bogus")));
        new ResourceManager(new GameDirectories(new java.io.File("target"), new java.io.File("target/none"), null, null)).accept(manager);
        ItemContainer model = manager.getListener().getModel(stone);
        // Stone bakes to its own model rather than the fallback.
        assertNotSame(manager.getModel(), model);
        assertEquals("game:blocks/stone", model.getItemList().getName());
        assertTrue(model.listAll().isEmpty());
        Command top = (Command) model.getItemsFor(Direction3.UP).get(0);
        assertEquals(Direction3.UP, Checksum.compute(top.getData()));
        assertEquals(1.0F, Float.intBitsToFloat(top.getData()[1]));
        assertSame(manager.getModel(), manager.getListener().getModel(dirt));
        // Ambient occlusion is off so the vertex colours below come from flat light.
        new GameClient(Bootstrap.parseConfig(new String[0])).options.ambientOcclusion = false;
        World2 world = new World2(1L, false);
        world.provider = WorldProvider.createProvider(0);
        world.getChunk(0, 0);
        BlockPos2 at = new BlockPos2(0, 64, 0);
        world.setBlockState(at, stone);
        world.setBlockState(at.offset(Direction3.EAST), stone);
        // Full sky light above the stone gives the top face full brightness.
        world.getChunk(0, 0).setHeight(ChunkData.SKY, at.offset(Direction3.UP), 15);
        ItemModelRenderer blocks = new ItemModelRenderer(manager.getListener());
        BufferBuilder buffer = new BufferBuilder(64);
        // Two adjacent stones give 10 visible faces, 12 less the 2 shared ones, at 4 vertices
        // each: 40. Alone, one stone gives 6 × 4 = 24.
        assertEquals(40, compileSection(world, blocks, buffer));
        // Vertex 4 is the first of the top face. The byte at offset 12 of its 28 is red, 255 under
        // full light.
        assertEquals(255, buffer.getByteBuffer().get(4 * 28 + 12) & 255);
        // After the -64 translation, the y of vertex 0 lies between 0 and 2.
        assertEquals(1.0F, buffer.getByteBuffer().getFloat(4), 1.0F);
        world.setBlockState(at.offset(Direction3.EAST), Blocks.AIR.getDefaultState());
        assertEquals(24, compileSection(world, blocks, buffer));
        // A region spanning y 127 to 144 holds no blocks.
        assertTrue(new ChunkCache2(world, new BlockPos2(-1, 127, -1), new BlockPos2(16, 144, 16), 1).isEmpty());
    }

    @Test
    void smoothLightingDarkensTheTopFacesCornersBesideAWallWhenTheOptionIsOn() {
        Bootstrap.initialize();
        ModelManager manager = new ModelManager(new Textures());
        new ResourceManager(new GameDirectories(new java.io.File("target"), new java.io.File("target/none"), null, null)).accept(manager);
        World2 world = new World2(1L, false);
        world.provider = WorldProvider.createProvider(0);
        BlockPos2 at = new BlockPos2(4, 64, 4);
        world.setBlockState(at, Blocks.STONE.getDefaultState());
        world.setBlockState(at.up().east(), Blocks.STONE.getDefaultState());
        // Sky light 15 is set on the 3×3 layer above the stone, including the wall block's cell.
        for (Object pos : CachedBlockPos.betweenClosed(at.add(-1, 1, -1), at.add(1, 1, 1))) {
            world.getChunk(0, 0).setHeight(ChunkData.SKY, (BlockPos2) pos, 15);
        }
        // The region reaches past the block so the wall beside the top face is readable.
        ChunkCache2 region = new ChunkCache2(world, new BlockPos2(-1, 63, -1), new BlockPos2(16, 80, 16), 1);
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        for (boolean smooth : new boolean[] {true, false}) {
            client.options.ambientOcclusion = smooth;
            BufferBuilder buffer = new BufferBuilder(64);
            buffer.begin(7, TileSets.primaryList);
            new ItemModelRenderer(manager.getListener()).renderBlock(region.getContainer(at), at, region, buffer);
            buffer.finish();
            // the top face's corners, after the bottom face's four: west ones red 255, east ones (by the wall) 204 when smooth
            for (int i = 4; i < 8; ++i) {
                boolean east = buffer.getByteBuffer().getFloat(i * 28) == 5.0F;
                assertEquals(smooth && east ? 204 : 255, buffer.getByteBuffer().get(i * 28 + 12) & 255);
            }
        }
    }

    /** Fills the buffer as a render chunk compiles the section at (0, 64, 0): its blocks read through the region cache. */
    private static int compileSection(World2 world, ItemModelRenderer blocks, BufferBuilder buffer) {
        BlockPos2 from = new BlockPos2(0, 64, 0);
        // The region reaches one block past the 16-cube on every side, so neighbours across the
        // section border can be read.
        ChunkCache2 region = new ChunkCache2(world, from.add(-1, -1, -1), from.add(16, 16, 16), 1);
        assertFalse(region.isEmpty());
        buffer.begin(7, TileSets.primaryList);
        // Shifting y by -64 makes vertex positions relative to the section.
        buffer.translate(0, -64, 0);
        for (Object pos : CachedBlockPos.betweenClosed(from, from.add(15, 15, 15))) {
            blocks.renderBlock(region.getContainer((BlockPos2) pos), (BlockPos2) pos, region, buffer);
        }
        buffer.finish();
        return buffer.getVertexCount();
    }

    @Test
    void biomeTintsTakeTheBiomesColours() {
        Bootstrap.initialize();
        World2 world = new World2(1L, false);
        world.getChunk(0, 0);
        BlockPos2 at = new BlockPos2(3, 64, 5);
        Biome biome = world.getBiome(at);
        assertEquals(biome.getGrassColorAtPos(at), Interpreter.GRASS.evaluate(world, at));
        assertEquals(biome.getFoliageColorAtPos(at), Interpreter.FOLIAGE.evaluate(world, at));
        assertEquals(biome.waterColor, Interpreter.WATER.evaluate(world, at));
        // FOLIAGE_A gives a fixed colour rather than the biome's.
        assertEquals(0x619961, Interpreter.FOLIAGE_A.evaluate(world, at));
        assertTrue(Interpreter.FOLIAGE_B.isMissing());
    }

    @Test
    void failedTextureLoadIsReportedWithItsClass() {
        BasePanel broken = new BasePanel() {
            @Override
            public void setCallback(Registry2 resources) {
                throw new IllegalStateException("unreadable");
            }
        };
        // The loader's exception is wrapped in a report that names the location and the texture
        // class, and the original stays as the cause.
        WrappedException e = assertThrows(WrappedException.class,
                () -> new TextureManager(null).loadTexture(new ResourceLocation("game", "textures/x.png"), broken));
        String text = e.getWrapped().getReportText();
        assertTrue(text.contains("Resource location: game:textures/x.png"));
        assertTrue(text.contains("Texture object class: " + broken.getClass().getName()));
        assertEquals("unreadable", e.getCause().getMessage());
    }
}
