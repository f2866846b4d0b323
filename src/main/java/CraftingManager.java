import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recipe list: every crafting recipe, and the lookup of the one that a crafting grid matches.
 */
public class CraftingManager {

    /**
     * The list is built once, when the class loads, so the blocks and items it names must exist by
     * then.
     */
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<>();

    public static CraftingManager getInstance() {
        return INSTANCE;
    }

    private CraftingManager() {
        // One log makes two planks, and one plank makes two sticks.
        this.addShapelessRecipe(new ItemStack(Blocks.planks, 2), Blocks.log);
        this.addShapelessRecipe(new ItemStack(Blocks2.stick, 2), Blocks.planks);
        this.addRecipe(new ItemStack(Blocks.craftingTable), "##", '#', Blocks.planks);
        this.addRecipe(new ItemStack(Blocks.furnace), "###", "###", '#', Blocks.COBBLESTONE);
        this.addRecipe(new ItemStack(Blocks.chest), "###", "###", '#', Blocks.planks);
        this.addRecipe(new ItemStack(Blocks2.bowl, 2), "#", "#", '#', Blocks.planks);
        this.addRecipe(new ItemStack(Blocks2.ironAxe), "XX", "# ", '#', Blocks2.stick, 'X', Blocks2.IRON_INGOT);
        this.addRecipe(new ItemStack(Blocks2.goldenSword), "X", "#", '#', Blocks2.stick, 'X', Blocks2.GOLD_INGOT);
        this.addRecipe(new ItemStack(Blocks2.bucket), "X X", "XXX", 'X', Blocks2.IRON_INGOT);
        this.addRecipe(new ItemStack(BlockType2.getByName("wooden_pickaxe")), "XXX", " # ", '#', Blocks2.stick, 'X', Blocks.planks);
        this.addRecipe(new ItemStack(BlockType2.getByName("stone_pickaxe")), "XXX", " # ", '#', Blocks2.stick, 'X', Blocks.COBBLESTONE);
        this.addRecipe(new ItemStack(BlockType2.getByName("iron_pickaxe")), "XXX", " # ", '#', Blocks2.stick, 'X', Blocks2.IRON_INGOT);
        this.addRecipe(new ItemStack(BlockType2.getByName("wooden_hoe")), "XX", " #", '#', Blocks2.stick, 'X', Blocks.planks);
        this.addShapelessRecipe(new ItemStack(Blocks2.bread), Blocks2.POTATO, Blocks2.POTATO, Blocks2.POTATO);
        this.recipes.add(new MergeRecipe());
        this.recipes.add(new RepeatMatcher());
        // Larger recipes are tried first.
        this.recipes.sort((a, b) -> Integer.compare(b.getRecipeSize(), a.getRecipeSize()));
    }

    /**
     * Adds a shaped recipe: the pattern rows, then pairs of a key character and the item, block or
     * stack it stands for; a space is an empty slot.
     */
    public CellLattice addRecipe(ItemStack output, Object... spec) {
        int i = 0;
        List<String> rows = new ArrayList<>();
        // Leading strings are the pattern rows. What follows must alternate between a Character
        // and its ingredient.
        while (i < spec.length && spec[i] instanceof String) {
            rows.add((String) spec[i++]);
        }
        Map<Character, ItemStack> keys = new HashMap<>();
        // An odd element left at the end is ignored.
        for (; i + 1 < spec.length; i += 2) {
            keys.put((Character) spec[i], toStack(spec[i + 1]));
        }
        // Width comes from the first row. A later row that is shorter throws
        // StringIndexOutOfBoundsException.
        int width = rows.get(0).length();
        ItemStack[] cells = new ItemStack[width * rows.size()];
        for (int row = 0; row < rows.size(); ++row) {
            for (int column = 0; column < width; ++column) {
                ItemStack key = keys.get(rows.get(row).charAt(column));
                // Cells are stored row by row. In "X X", "XXX" the row-1, column-0 cell is index 0
                // + 1 * 3 = 3. A space, having no key, stays null.
                cells[column + row * width] = key == null ? null : key.copy();
            }
        }
        CellLattice recipe = new CellLattice(width, rows.size(), cells, output);
        this.recipes.add(recipe);
        return recipe;
    }

    /** Adds a shapeless recipe of the given items, blocks or stacks. */
    public void addShapelessRecipe(ItemStack output, Object... ingredients) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Object ingredient : ingredients) {
            stacks.add(toStack(ingredient));
        }
        this.recipes.add(new ShapelessRecipe(output, stacks));
    }

    private static ItemStack toStack(Object spec) {
        if (spec instanceof ItemStack) {
            // Stacks are copied, so the recipe does not share the caller's stack.
            return ((ItemStack) spec).copy();
        }
        if (spec instanceof BlockState2) {
            return new ItemStack((BlockState2) spec, 1, 32767);
        }
        // Anything that is neither a stack nor a BlockState2 must be a BlockType2, or the cast
        // throws.
        return new ItemStack((BlockType2) spec, 1, 32767);
    }

    /** What the grid makes, or null when no recipe matches. */
    public ItemStack findMatchingRecipe(InventoryCrafting grid, World2 world) {
        // Larger recipes come first in the list, so a bigger pattern beats a smaller one that also
        // matches.
        for (IRecipe recipe : this.recipes) {
            if (recipe.matches(grid, world)) {
                return recipe.getCraftingResult(grid);
            }
        }
        return null;
    }

    /** What each grid slot keeps after crafting; with no recipe, the grid's own stacks. */
    public ItemStack[] getRemainingItems(InventoryCrafting grid, World2 world) {
        for (IRecipe recipe : this.recipes) {
            if (recipe.matches(grid, world)) {
                return recipe.getRemainingItems(grid);
            }
        }
        // With no match, each slot keeps whatever getStackInSlot gives.
        ItemStack[] stacks = new ItemStack[grid.getSizeInventory()];
        for (int i = 0; i < stacks.length; ++i) {
            stacks[i] = grid.getStackInSlot(i);
        }
        return stacks;
    }

    public List<IRecipe> getRecipeList() {
        return this.recipes;
    }
}
