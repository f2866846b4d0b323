/**
 * Matches a width-by-height pattern of stacks against a 3x3 crafting grid. It slides the pattern
 * over every offset that fits and tests the mirrored and plain orientations at each one. It also
 * copies valid slot contents into a fresh array, and builds a result from the empty cell, adding
 * holder collidables when a flag is set.
 */
public class CellLattice implements IRecipe {
  private final int width;
  private final int height;
  private final ItemStack[] cells;
  private final ItemStack emptyCell;
  private boolean skipFirst;

  public CellLattice(int width, int height, ItemStack[] cells, ItemStack empty) {
    this.width = width;
    this.height = height;
    this.cells = cells;
    this.emptyCell = empty;
  }

  @Override
  public ItemStack getEmptyCell() {
    return this.emptyCell;
  }

  @Override
  public ItemStack[] copyCells(InventoryCrafting inventorycrafting) {
    // The copy has one entry per slot; empty slots and slots whose item is not valid stay null.
    ItemStack[] copy = new ItemStack[inventorycrafting.getSizeInventory()];
    for (int i = 0; i < copy.length; i++) {
      ItemStack stack = inventorycrafting.getStackInSlot(i);
      if (stack != null && stack.getItem().isValid()) copy[i] = new ItemStack(stack.getItem().copy());
    }

    return copy;
  }

  @Override
  public boolean matchesPattern(InventoryCrafting inventorycrafting, World2 world2) {
    // Offsets run from 0 to 3 minus the pattern size, so a 2-wide pattern is tried at columns 0
    // and 1; a pattern larger than 3 gets no offsets and never matches.
    for (int i = 0; i <= 3 - this.width; i++) {
      for (int j = 0; j <= 3 - this.height; j++) {
        if (this.testCell(inventorycrafting, i, j, true)) {
          return true;
        }

        if (this.testCell(inventorycrafting, i, j, false)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Every one of the nine grid cells is checked. Subtracting the offset maps a cell into pattern
   * coordinates, and a cell that falls outside the pattern must be empty in the grid.
   */
  private boolean testCell(InventoryCrafting inventorycrafting, int xOffset, int yOffset, boolean mirrored) {
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        int k = i - xOffset;
        int l = j - yOffset;
        ItemStack itemstack = null;

        if (k >= 0 && l >= 0 && k < this.width && l < this.height) {
          if (mirrored) {
            // Mirroring flips the column: with width 3, k of 0 reads column 2 of row l.
            itemstack = this.cells[this.width - k - 1 + l * this.width];
          } else {
            itemstack = this.cells[k + l * this.width];
          }
        }

        ItemStack itemstack1 = inventorycrafting.getStackAt(i, j);

        // Two empty cells match. One empty and one filled cell fail, and two filled cells must
        // hold the same item.
        if (itemstack != null || itemstack1 != null) {
          if (itemstack == null && itemstack1 != null || itemstack != null && itemstack1 == null) {
            return false;
          }

          if (itemstack.getItem() != itemstack1.getItem()) {
            return false;
          }

          // 32767 acts as a wildcard damage value
          if (itemstack.getDamage() != 32767 && itemstack.getDamage() != itemstack1.getDamage()) {
            return false;
          }
        }
      }
    }

    return true;
  }

  @Override
  public ItemStack findFirstCell(InventoryCrafting inventorycrafting) {
    ItemStack result = this.getEmptyCell().copy();
    // slot contents are merged into the result only when the flag is set
    if (this.skipFirst) {
      for (int i = 0; i < inventorycrafting.getSizeInventory(); i++) {
        ItemStack stack = inventorycrafting.getStackInSlot(i);
        if (stack != null && stack.hasHolder()) result.addCollidable((Collidable) stack.getHolder().getCollidable());
      }
    }

    return result;
  }

  @Override
  public int getCellCount() {
    // The number of pattern cells, for example 6 for a 2 by 3 pattern.
    return this.width * this.height;
  }
}
