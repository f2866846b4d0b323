import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

class GuiTest {

    @Test
    void keyBindingsCountPressesAndARebindingSurvivesARestart(@TempDir File dir) {
        File file = new File(dir, "options.txt");
        GameOptions options = new GameOptions();
        options.load(file);
        // Each retain queues one press of that key. consumeToken takes one per call and returns
        // false once none are left.
        RegistryEntry2.retain(Keyboard.KEY_T);
        RegistryEntry2.retain(Keyboard.KEY_T);
        assertTrue(options.keyChat.consumeToken());
        assertTrue(options.keyChat.consumeToken());
        assertFalse(options.keyChat.consumeToken());
        // W is keyForward's binding here, so flagging W flags that binding.
        RegistryEntry2.setFlagById(Keyboard.KEY_W, true);
        assertTrue(options.keyForward.isFlagged());
        // setKey writes the file loaded above, and the fresh options at 106 read J back from it.
        options.setKey(options.keyJump, Keyboard.KEY_J);
        GameOptions reread = new GameOptions();
        reread.load(file);
        assertEquals(Keyboard.KEY_J, reread.keyJump.getId());
        // After the rebinding, Space no longer counts for jump and J does.
        RegistryEntry2.retain(Keyboard.KEY_SPACE);
        assertFalse(reread.keyJump.consumeToken());
        RegistryEntry2.retain(Keyboard.KEY_J);
        assertTrue(reread.keyJump.consumeToken());
    }

    @Test
    void listScrollsOnlyWhenItsRowsOverflowAndStopsAtBothEnds() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        ButtonList list = new ButtonList(client, 427, 240, 24, 60, 25, ButtonStyle.values());
        // Scrolling above the top clamps at 0.
        list.scrollBy(-10);
        assertEquals(0.0F, list.getAmountScrolled());
        list.scrollBy(1000);
        // Maximum scroll is three rows of 25 plus 4 of padding, less the 60 - 24 - 4 = 32 that
        // show: 79 - 32 = 47.
        assertEquals(3 * 25 + 4 - (60 - 24 - 4), (int) list.getAmountScrolled());
        // Back at the top, so the scrollbar press at 124 has to move the list.
        list.scrollBy(-1000);
        // a press at the foot of the scrollbar (an entry list's getRowWidth is its x) scrolls to the end
        assertTrue(list.mouseClicked(list.getRowWidth(), 59, 0));
        assertEquals(list.getMaxScroll(), (int) list.getAmountScrolled());
        // With the bottom at 200 every row fits, so the list cannot scroll.
        assertEquals(0, new ButtonList(client, 427, 240, 24, 200, 25, ButtonStyle.values()).getMaxScroll());
    }

    @Test
    void chatKeyOpensTheChatLineAndAnEmptyLineIsNotSent() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        RegistryEntry2.retain(Keyboard.KEY_T);
        client.tickGui();
        // A line of only a space is dropped: Return closes the screen and adds nothing.
        client.currentScreen.keyTyped(' ', Keyboard.KEY_SPACE);
        client.currentScreen.keyTyped('\r', Keyboard.KEY_RETURN);
        assertNull(client.currentScreen);
        List<String> lines = client.ingameGui.getChatGui().getLines();
        assertTrue(lines.isEmpty());
        client.displayScreen(new ChatScreen());
        for (char c : "hi!".toCharArray()) {
            client.currentScreen.keyTyped(c, 0);
        }
        // Backspace removes the '!', so the sent line is "hi".
        client.currentScreen.keyTyped('\b', Keyboard.KEY_BACK);
        client.currentScreen.keyTyped('\r', Keyboard.KEY_RETURN);
        // The list was fetched at 137, so this check relies on getLines returning the chat's live
        // list.
        assertEquals(List.of("<Player> hi"), lines);
    }

    @Test
    void aCreativeLevelsInventoryKeyOpensTheCreativeItemsThatTheWheelScrolls() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        World2 world = new World2(1L, false);
        world.setInfo(new DataSource(new ModeSettings(1L, ModeType.CREATIVE, true, false, DimensionType.CLEAR), "w"));
        assertTrue(client.joinWorld(world).abilities.creativeMode);
        RegistryEntry2.retain(client.options.keyInventory.getId());
        client.tickGui();
        ChestContainer creative = (ChestContainer) client.player.openContainer;
        // Scrolling up shows the first row. One notch down moves every slot nine items on, so slot
        // 36 shows item 36 + 9 = 45.
        client.currentScreen.mouseScrolled(120);
        assertSame(creative.items.get(0), creative.getSlot(0).getStack());
        client.currentScreen.mouseScrolled(-120);
        assertSame(creative.items.get(9), creative.getSlot(0).getStack());
        assertSame(creative.items.get(45), creative.getSlot(36).getStack());
    }

    @Test
    void aCreativeListCellGivesACopyOfItsItemAndKeepsIt() {
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        World2 world = new World2(1L, false);
        world.setInfo(new DataSource(new ModeSettings(1L, ModeType.CREATIVE, true, false, DimensionType.CLEAR), "w"));
        client.joinWorld(world);
        RegistryEntry2.retain(client.options.keyInventory.getId());
        client.tickGui();
        ChestContainer creative = (ChestContainer) client.player.openContainer;
        ContainerScreen screen = (ContainerScreen) client.currentScreen;
        ItemStack listed = creative.getSlot(0).getStack();
        screen.click(creative.getSlot(0), false);
        ItemStack held = client.player.inventory.getItemStack();
        // The held stack is an equal copy, not the listed object, and the cell keeps its own
        // stack.
        assertTrue(held.isItemEqual(listed) && held != listed);
        assertSame(listed, creative.getSlot(0).getStack());
        // Pressing another cell while holding a stack empties the cursor and leaves that cell's
        // item in place.
        screen.click(creative.getSlot(1), false);
        assertNull(client.player.inventory.getItemStack());
        assertSame(creative.items.get(1), creative.getSlot(1).getStack());
    }

    @Test
    void statisticsSortByColumnThenTheOtherWayThenNot() {
        Bootstrap.initialize();
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        List<TypedRegistration> stats = CommandRegistry.craftStats;
        TypedRegistration a = stats.get(0);
        TypedRegistration b = stats.get(1);
        TypedRegistration c = stats.get(2);
        // a and b score 5 and 9 in column 1, and c scores 3 in column 2. The list starts in
        // registry order.
        client.stats.increase(CommandRegistry.typeSort[BlockType2.indexOf(a.getType())], 5);
        client.stats.increase(CommandRegistry.typeSort[BlockType2.indexOf(b.getType())], 9);
        client.stats.increase(CommandRegistry.extraSort[BlockType2.indexOf(c.getType())], 3);
        client.displayScreen(new ItemBrowserScreen());
        ItemSorter items = new ItemSorter((ItemBrowserScreen) client.currentScreen);
        assertEquals(List.of(a, b, c), items.getRows());
        // The first press on a column sorts high to low, the second low to high, and the third
        // restores the starting order.
        items.sortBy(1);
        assertEquals(List.of(b, a, c), items.getRows());
        items.sortBy(1);
        assertEquals(List.of(c, a, b), items.getRows());
        // A new column starts again at high to low: c leads with 3, while a and b tie at 0 and
        // keep their order.
        items.sortBy(2);
        assertEquals(List.of(c, a, b), items.getRows());
        items.sortBy(2);
        items.sortBy(2);
        assertEquals(List.of(a, b, c), items.getRows());
    }

    @Test
    void aBlockTheLocalPlayerBreaksCountsAsMinedOnTheStatisticsScreen() {
        Bootstrap.initialize();
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        World2 world = new World2(1L, false);
        world.setInfo(new DataSource(new ModeSettings(1L, ModeType.SURVIVAL, true, false, DimensionType.CLEAR), "w"));
        // Chunk 0,0 holds pos (1, 3, 1), and it is fetched before the block is set and broken.
        world.getChunk(0, 0);
        client.joinWorld(world);
        BlockPos2 pos = new BlockPos2(1, 3, 1);
        world.setBlockState(pos, Blocks.dirt.getDefaultState());
        assertTrue(client.playerController.destroyBlock(pos));
        client.displayScreen(new ItemBrowserScreen());
        ItemBrowserScreen screen = (ItemBrowserScreen) client.currentScreen;
        int dirt = BlockType2.indexOf(BlockType2.fromBlock(Blocks.dirt));
        assertEquals(List.of(CommandRegistry.typeSort[dirt]), new AltItemSorter(screen).getRows());
        // The one broken dirt block counts once under its mined key.
        assertEquals(1, ItemBrowserScreen.getKeyProvider(screen).getSortKey(CommandRegistry.idSort[dirt]));
    }

    @Test
    void theBlocksListHoldsOnlyBlocks() {
        Bootstrap.initialize();
        GameClient client = new GameClient(Bootstrap.parseConfig(new String[0]));
        World2 world = new World2(1L, false);
        world.setInfo(new DataSource(new ModeSettings(1L, ModeType.SURVIVAL, true, false, DimensionType.CLEAR), "w"));
        client.joinWorld(world);
        new ItemStack(Blocks.planks, 4).onCrafting(world, client.player, 4);
        new ItemStack(Blocks2.IRON_INGOT).onCrafting(world, client.player, 1);
        client.displayScreen(new ItemBrowserScreen());
        ItemBrowserScreen screen = (ItemBrowserScreen) client.currentScreen;
        int planks = BlockType2.indexOf(BlockType2.fromBlock(Blocks.planks));
        // Only the planks appear in the blocks list. The other list holds both the planks row and
        // the ingot row.
        assertEquals(List.of(CommandRegistry.typeSort[planks]), new AltItemSorter(screen).getRows());
        assertEquals(2, new ItemSorter(screen).getRows().size());
    }

    @Test
    void spectatorMenuPagesSixEntriesAndClosesFromItsLastSlot() {
        // This is a one-element array so that the close callback can set it from inside the
        // lambda.
        boolean[] closed = {false};
        Navigator menu = new Navigator(navigator -> closed[0] = true);
        List<ChunkEventListener> nodes = new ArrayList<>();
        for (int i = 0; i < 8; ++i) {
            nodes.add(new AtAnchor(null));
        }
        menu.replaceSource(new Navigable() {
            public List getNodes() {
                return nodes;
            }

            public ValueNode getBounds() {
                return null;
            }
        });
        assertSame(nodes.get(0), menu.itemAt(0));
        // Two presses on slot 7 move to offset 1. There slot 1 shows the eighth node and slot 2 is
        // empty.
        menu.moveTo(7);
        menu.moveTo(7);
        assertEquals(1, menu.getOffset());
        assertFalse(menu.itemAt(7).isReady());
        assertTrue(menu.itemAt(0).isReady());
        assertSame(nodes.get(7), menu.itemAt(1));
        assertSame(Navigator.EMPTY, menu.itemAt(2));
        // Closing takes two presses on slot 8, and the first leaves the callback uncalled.
        menu.moveTo(8);
        assertFalse(closed[0]);
        menu.moveTo(8);
        assertTrue(closed[0]);
    }

    @Test
    void aRowRecordsTheWidgetAPressLastHit() {
        BaseButton button = new BaseButton(0, 10, 0, 50, 20, "a");
        BufferSurface box = new BufferSurface(null, 100, 0, 50, 20);
        DrawablePair row = new DrawablePair(button, box);
        row.plot(0, 0, 40);
        // A press on the button reports true and records the button. A press on the box at x 120
        // reports false, yet it readies the box and records it.
        assertTrue(row.isVisible(0, 20, 45, 0, 0, 0));
        assertSame(button, DrawablePair.lastTargetOf(row));
        assertFalse(row.isVisible(0, 120, 45, 0, 0, 0));
        assertTrue(box.isReady());
        assertSame(box, DrawablePair.lastTargetOf(row));
        // A press that hits neither widget clears the box's readiness but keeps the last target.
        assertFalse(row.isVisible(0, 0, 0, 0, 0, 0));
        assertFalse(box.isReady());
        assertSame(box, DrawablePair.lastTargetOf(row));
    }

    @Test
    void theSignEditorTypesIntoTheChosenLineAndLocksTheSignWhenClosed() {
        TileEntitySign sign = new TileEntitySign();
        SignEditScreen editor = new SignEditScreen(sign);
        for (char c : "Hi!".toCharArray()) {
            editor.keyTyped(c, 0);
        }
        // Backspace drops the '!', and Return moves to the next line.
        editor.keyTyped('\0', Keyboard.KEY_BACK);
        editor.keyTyped('\r', Keyboard.KEY_RETURN);
        editor.keyTyped('x', Keyboard.KEY_X);
        editor.keyTyped('\0', Keyboard.KEY_UP);
        editor.keyTyped('\0', Keyboard.KEY_UP);
        editor.keyTyped('y', Keyboard.KEY_Y);
        assertEquals("Hi", sign.signText[0]);
        assertEquals("x", sign.signText[1]);
        assertEquals("y", sign.signText[3]);
        editor.onClose();
        // Closing the editor leaves the sign no longer editable.
        assertFalse(sign.isEditable());
    }
}
