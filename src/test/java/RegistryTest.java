import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistryTest {

    @BeforeAll
    static void start() {
        Bootstrap.initialize();
    }

    @Test
    void blocksItemsAndBiomesAreFoundByIdAndName() {
        int stoneId = BlockState2.getIdFromBlock(Blocks.stone);
        assertSame(Blocks.stone, BlockState2.getBlockById(stoneId));
        assertSame(Blocks.STONE, BlockState2.getBlockFromName("stone"));
        assertSame(Blocks.air, BlockState2.getBlockById(0));
        BlockType2 stoneItem = BlockType2.fromBlock(Blocks.stone);
        assertSame(stoneItem, BlockType2.getItemById(BlockType2.getIdFromItem(stoneItem)));
        assertSame(stoneItem, BlockType2.getByName("stone"));
        assertSame(Blocks.stone, BlockState2.of(stoneItem));
        assertSame(Blocks.stone, BlockState2.byId(BlockState2.lookup(Blocks.stone.getDefaultState())).getStorage());
        assertSame(Blocks2.redstone, CreativeTabs.REDSTONE.getIconItem());
        assertNull(BlockType2.fromBlock(Blocks.air));
        assertSame(Biome.desert, Biome.getBiome(Biome.desert.id));
    }

    @Test
    void unknownNamesAndIdsFindNothing() {
        assertNull(BlockState2.getBlockFromName("no_such_block"));
        assertNull(BlockType2.getItemById(32000));
        assertNull(Biome.getBiome(255));
        assertSame(Biome.DEFAULT, Biome.getOrDefault(-1, Biome.DEFAULT));
        assertThrows(IllegalStateException.class, () -> BlockState2.register(1, "stone", new BlockState2(ShapeOption.STANDARD)));
    }
}
