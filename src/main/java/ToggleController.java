/**
 * Guides a mob along paths using a door-aware node evaluator, and keeps its door and swim flags in
 * settings, so every flag accessor reads or writes that object and needs createPathFinder to have
 * built it. canNavigate and getEntityPosition decide when a path may be followed and where it
 * starts, lifting a swimming entity's start to the top of its water column. updateState can
 * shorten the current path when avoidSky is set. isDirectPathBetweenPoints walks a horizontal line
 * cell by cell and tests each step with isAreaClear, which relies on isRegionPassable.
 */
public class ToggleController extends PathNavigator {

    public DoorAwareNodeEvaluator settings;
    private boolean avoidSky;

    public ToggleController(Mob entity, World2 world) {
        super(entity, world);
    }

    @Override
    public PathFinder createPathFinder() {
        // settings is assigned only here, so the door and swim setters below need createPathFinder to
        // have run first.
        this.settings = new DoorAwareNodeEvaluator();
        this.settings.setCanOpenDoors(true);
        return new PathFinder(this.settings);
    }

    @Override
    public boolean canNavigate() {
        // Navigation is allowed on the ground, in liquid only when swimming is enabled, or while
        // riding when the entity is a MobEntity2 and its link is an Animal.
        return this.entity.onGround
                || canSwim() && isInLiquid()
                || (this.entity.isRiding() && this.entity instanceof MobEntity2 && this.entity.previousLink instanceof Animal);
    }

    @Override
    public Vec3 getEntityPosition() {
        // Only y is adjusted; x and z pass through unchanged as doubles.
        return new Vec3(this.entity.posX, findHeight(), this.entity.posZ);
    }

    private int findHeight() {
        // Out of water, or with swimming off, adding 0.5 before truncating rounds y, so posY 64.6
        // gives 65.
        if (!this.entity.isInWater() || !canSwim()) {
            return (int) (this.entity.posY + 0.5D);
        }

        int y = (int) this.entity.posY;
        BlockState2 state = world.getCell(new BlockPos2(
            MathHelper.floor(this.entity.posX),
            y,
            MathHelper.floor(this.entity.posZ)
        )).getState();

        // Climb through the column until a different block is found, at most 17 steps
        int i = 0;
        while (state.getMaterial() == Material.WATER) {
            y++;
            state = world.getCell(new BlockPos2(
                MathHelper.floor(this.entity.posX),
                y,
                MathHelper.floor(this.entity.posZ)
            )).getState();
            if (++i > 16) {
                // A column that stays water for 17 steps falls back to the entity's
                // truncated y.
                return (int) this.entity.posY;
            }
        }

        // y is the first non-water cell above the entity, which makes the surface the path's start
        // height.
        return y;
    }

    @Override
    public void updateState() {
        super.updateState();
        if (this.avoidSky) {
            // If the entity's own cell is already open, the path is left intact.
            if (world.isOpen(new BlockPos2(
                MathHelper.floor(this.entity.posX),
                (int) (this.entity.posY + 0.5D),
                MathHelper.floor(this.entity.posZ)
            ))) {
                return;
            }
            int index = 0;

            // Cut the path just before the first open point
            while (index < this.currentPath.size()) {
                Cell2 block = this.currentPath.get(index);
                if (world.isOpen(new BlockPos2(block.x, block.y, block.z))) {
                    // Only the single point at index - 1 is removed, and the scan stops at the
                    // first open point it finds.
                    this.currentPath.remove(index - 1);
                    return;
                }
                index++;
            }
        }
    }

    @Override
    public boolean isDirectPathBetweenPoints(Vec3 from, Vec3 to, int sizeX, int sizeY, int sizeZ) {
        int x = MathHelper.floor(from.x);
        int z = MathHelper.floor(from.z);
        double dirX = to.x - from.x;
        double dirZ = to.z - from.z;
        double l = dirX * dirX + dirZ * dirZ;
        // A squared horizontal length below 1e-8 means from and to share almost the same x and z,
        // and that is reported as no direct path.
        if (l < 1.0E-8D) {
            return false;
        }
        // Normalises the horizontal direction, so a delta of (3, 4) gives l = 0.2 and a direction
        // of (0.6, 0.8).
        l = 1.0D / Math.sqrt(l);
        dirX = dirX * l;
        dirZ = dirZ * l;
        // The start cell is checked with a box two cells wider on x and z, so size 1 becomes 3,
        // and the sizes are restored before the per-step checks.
        sizeX += 2;
        sizeZ += 2;
        if (!isAreaClear(x, (int) from.y, z, sizeX, sizeY, sizeZ, from, dirX, dirZ)) {
            return false;
        }
        sizeX -= 2;
        sizeZ -= 2;
        // xFrac is the ray length needed to cross one whole cell in x; a dirX of 0 makes it
        // infinite, so x is never stepped.
        double xFrac = 1.0D / Math.abs(dirX);
        double zFrac = 1.0D / Math.abs(dirZ);
        double xCoord = x - from.x;
        double zCoord = z - from.z;
        if (dirX >= 0.0D) {
            xCoord += 1.0D;
        }
        if (dirZ >= 0.0D) {
            zCoord += 1.0D;
        }
        // xa and za are the ray distances to the next x and z cell boundary, and the smaller one
        // is crossed first. For example, from.x = 3.25 and dirX = 0.6 give xCoord = 0.75 and xa =
        // 1.25.
        double xa = xCoord / dirX;
        double za = zCoord / dirZ;
        int xAdd = dirX < 0.0D ? -1 : 1;
        int zAdd = dirZ < 0.0D ? -1 : 1;
        int xEnd = MathHelper.floor(to.x);
        int zEnd = MathHelper.floor(to.z);
        int xDiff = xEnd - x;
        int zDiff = zEnd - z;
        // Step cell by cell along the line until the target cell is reached
        do {
            // The walk goes on while either axis still has cells left in its stepping direction,
            // and returns true once neither does.
            if ((xDiff * xAdd > 0) || (zDiff * zAdd > 0)) {
                if (xa < za) {
                    xa += xFrac;
                    x += xAdd;
                    xDiff = xEnd - x;
                } else {
                    za += zFrac;
                    z += zAdd;
                    zDiff = zEnd - z;
                }
                // Every step is tested at the truncated y of from, so the line is traced only in
                // the horizontal plane.
                if (!isAreaClear(x, (int) from.y, z, sizeX, sizeY, sizeZ, from, dirX, dirZ)) {
                    return false;
                }
            } else {
                return true;
            }
        } while (true);
    }

    private boolean isAreaClear(int x, int y, int z, int xSize, int ySize, int zSize, Vec3 from, double facingX, double facingZ) {
        // The box is centred on x and z, so size 3 at x = 10 covers x 9 to 11.
        int x0 = x - xSize / 2;
        int z0 = z - zSize / 2;
        // isRegionPassable is true only when every cell ahead in the box counts as a door, and any
        // other cell there makes the area not clear.
        if (!isRegionPassable(x0, y, z0, xSize, ySize, zSize, from, facingX, facingZ)) {
            return false;
        } else {
            for (int x1 = x0; x1 < x0 + xSize; x1++) {
                for (int z1 = z0; z1 < z0 + zSize; z1++) {
                    double xd = x1 + 0.5D - from.x;
                    double zd = z1 + 0.5D - from.z;
                    // Only cells ahead of the direction of travel are checked
                    if (xd * facingX + zd * facingZ >= 0.0D) {
                        // Reads the block one level below y, the floor the entity would walk on.
                        ShapeOption material = world.getCell(new BlockPos2(x1, y - 1, z1)).getState().getMaterial();
                        if (material == Material.AIR) {
                            return false;
                        }
                        // Water underfoot blocks the path only when the entity is not already in
                        // water.
                        if (material == Material.WATER && !this.entity.isInWater()) {
                            return false;
                        }
                        if (material == Material.LAVA) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }
    }

    private boolean isRegionPassable(int x0, int y0, int z0, int xSize, int ySize, int zSize, Vec3 from, double facingX, double facingZ) {
        for (BlockPos2 pos : BlockPos2.getAllInBox(
            new BlockPos2(x0, y0, z0),
            new BlockPos2(x0 + xSize - 1, y0 + ySize - 1, z0 + zSize - 1)
        )) {
            double xd = pos.getX() + 0.5D - from.x;
            double zd = pos.getZ() + 0.5D - from.z;
            // Cells behind the start are skipped by the same dot-product test that isAreaClear
            // uses.
            if (
                xd * facingX + zd * facingZ >= 0.0D && !world.getCell(pos).getState().isDoor(world, pos)
            ) {
                return false;
            }
        }

        return true;
    }

    public void setCanPassDoors(boolean canPassDoors) {
        // Like every flag accessor below, this needs settings, which createPathFinder assigns.
        this.settings.setCanPassDoors(canPassDoors);
    }

    public boolean getCanPassDoors() {
        return this.settings.getCanPassDoors();
    }

    public void setCanBreakDoors(boolean canBreakDoors) {
        this.settings.setCanBreakDoors(canBreakDoors);
    }

    @Override
    public void setCanOpenDoors(boolean canOpenDoors) {
        this.settings.setCanOpenDoors(canOpenDoors);
    }

    /**
     * Writes the same open-doors flag as setCanOpenDoors.
     */
    public void setActive(boolean canOpenDoors) {
        this.settings.setCanOpenDoors(canOpenDoors);
    }

    public boolean isOpenDoorsAllowed() {
        return this.settings.getCanOpenDoors();
    }

    public void setCanSwim(boolean canSwim) {
        this.settings.setCanSwim(canSwim);
    }

    public boolean canSwim() {
        return this.settings.getCanSwim();
    }

    public void setAvoidSky(boolean avoidSky) {
        // The flag is read only in updateState, so it takes effect on the next update.
        this.avoidSky = avoidSky;
    }
}
