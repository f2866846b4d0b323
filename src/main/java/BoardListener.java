/**
 * Board callbacks on a World2: look up a cell by two coordinates, react to added or removed cells,
 * reset and flush.
 */
public interface BoardListener {
  public abstract BlockState cellAt(World2 paramWorld2, int paramInt1, int paramInt2);

  public abstract void onCellAdded(World2 paramWorld2, BlockState paramBlockState);

  public abstract void onCellRemoved(World2 paramWorld2, BlockState paramBlockState);

  public abstract void reset();

  public abstract void flush();
}
