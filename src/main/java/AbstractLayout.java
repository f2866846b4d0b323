/**
 * Holds per-entity search state: init binds the world access, empties the cell cache and derives
 * footprint sizes, after which getCell hands out one shared Cell2 per coordinate key, and
 * subclasses supply cell creation and selection.
 */
public abstract class AbstractLayout {
    public WorldAccess2 owner;
    public IntHashMap cache = new IntHashMap();
    public int sizeX;
    public int sizeY;
    public int sizeZ;

    public void init(WorldAccess2 owner,
            Entity3 entity) {
        this.owner = owner;
        this.cache.clear();
        // One block of margin is added before rounding up, so a width of 0.6 gives ceil(1.6) = 2.
        this.sizeX = MathHelper.ceil(entity.width + 1.0F);
        this.sizeY = MathHelper.ceil(entity.height + 1.0F);
        this.sizeZ = MathHelper.ceil(entity.width + 1.0F);
    }

    public void onReset() {
    }

    public Cell2 getCell(int x, int y,
            int z) {
        int key = Cell2.computeKey(x, y,
                z);
        String[] flags = World2.getStrings();
        // A new cell is created and stored only when World2.getStrings() is null; otherwise a
        // cache miss returns null.
        Cell2 cell = (Cell2) this.cache.get(key);
        if (flags == null) {
            if (cell == null) {
                cell = new Cell2(x, y, z);
                this.cache.put(key, cell);
            }
        }

        return cell;
    }

    public abstract Cell2 createCell(Entity3 entity);

    public abstract Cell2 createCellAt(Entity3 entity,
            double x, double y, double z);

    public abstract int selectCell(Cell2[] candidates,
            Entity3 entity, Cell2 from, Cell2 to,
            float limit);
}
