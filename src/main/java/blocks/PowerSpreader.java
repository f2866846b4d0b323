/*
 * Simulates a spreading liquid level: each scheduled tick recomputes a cell's level from its side
 * neighbours and the cell above, then pushes liquid down or, failing that, sideways toward the
 * nearest drop. Level 0 counts as a source, 1 to 7 grow weaker by step per cell, and 8 or more
 * marks falling liquid. scheduledTick drives the work: updatePowerLevel fills the shared
 * adjacentSources counter, findSources ranks directions with findDistanceToSource, and setPower
 * writes the target cells. neighborChanged schedules further ticks.
 */
import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

public class PowerSpreader extends BaseBlock {
    // Number of neighbouring sources (level 0) counted during the last tick.
    public int adjacentSources;

    public PowerSpreader(ShapeOption shape) {
        super(shape);
    }

    private void setPowerState(World2 world, BlockPos2 pos, DataContainer data) {
        // Keeps the current POWER but swaps in the settled block for this shape, with update flag
        // 2, so a cell whose level did not change stops ticking.
        world.setBlockData(pos, getSettledBlock(this.shape).getDefaultData().with(POWER, data.get(POWER)), 2);
    }

    @Override
    public void scheduledTick(World2 world, BlockPos2 pos, DataContainer data, Random random) {
        int power = (Integer) data.get(POWER);
        int step = 1;
        // Lava where the provider is not hot weakens by 2 per cell, so it reaches level 8 and
        // stops in half the distance.
        if (this.shape == ShapeOption.LAVA && !world.provider.isHot()) {
            step = 2;
        }
        int delay = this.tickDelay(world);

        if (power > 0) {
            // -100 marks "no neighbour found yet"
            int lowest = -100;
            this.adjacentSources = 0;
            // updatePowerLevel counts level-0 neighbours into adjacentSources as a side effect,
            // which is why the counter is reset just above.
            for (Direction3 direction : (Iterable<Direction3>) Direction3$Group.SIDES) {
                lowest = this.updatePowerLevel(world, pos.offset(direction), lowest);
            }
            // Example: with step 1 and side neighbours at levels 2 and 5, lowest is 2, so this
            // cell becomes 3; a falling neighbour at 9 counts as 0, giving 1.
            int newPower = lowest + step;
            if (newPower >= 8 || lowest < 0) {
                newPower = -1;
            }
            // Liquid above overrides the side result: a level of 3 above becomes 11, and a level
            // of 9 above stays 9, so this cell always ends up falling.
            if (this.getLevelAt(world, pos.up()) >= 0) {
                int above = this.getLevelAt(world, pos.up());
                if (above >= 8) {
                    newPower = above;
                } else {
                    newPower = above + 8;
                }
            }
            // Two or more side sources turn water into a new source, but only over a full cube or
            // over a water source.
            if (this.adjacentSources >= 2 && this.shape == ShapeOption.WATER) {
                DataContainer belowData = world.getData(pos.down());
                if (belowData.getStorage().getShape().isFullCube()) {
                    newPower = 0;
                } else if (belowData.getStorage().getShape() == this.shape && (Integer) belowData.get(POWER) == 0) {
                    newPower = 0;
                }
            }
            // When lava is weakening, three ticks in four wait four times longer before the next
            // update.
            if (this.shape == ShapeOption.LAVA && power < 8 && newPower < 8 && newPower > power
                    && random.nextInt(4) != 0) {
                delay *= 4;
            }
            if (newPower == power) {
                this.setPowerState(world, pos, data);
            } else {
                power = newPower;
                if (newPower < 0) {
                    // A negative level means no feeding neighbour remains, so the cell is removed.
                    world.clearBlock(pos);
                } else {
                    data = data.with(POWER, newPower);
                    world.setBlockData(pos, data, 2);
                    world.scheduleTick(pos, this, delay);
                    world.notifyNeighbors(pos, this);
                }
            }
        } else {
            this.setPowerState(world, pos, data);
        }

        DataContainer below = world.getData(pos.down());
        if (this.shouldPowerFrom(world, pos.down(), below)) {
            // Lava flowing into water turns the water below into cooled rock and ends the tick
            // without spreading.
            if (this.shape == ShapeOption.LAVA
                    && world.getData(pos.down()).getStorage().getShape() == ShapeOption.WATER) {
                world.replaceBlock(pos.down(), Blocks.COOLED_ROCK.getDefaultData());
                this.onMix(world, pos.down());
                return;
            }
            // Falling liquid passes its level on unchanged, and a horizontal level gains 8 so that
            // the cell below is marked as falling.
            if (power >= 8) {
                this.setPower(world, pos.down(), below, power);
            } else {
                this.setPower(world, pos.down(), below, power + 8);
            }
            return;
        }
        if (power < 0) {
            return;
        }
        // A flowing cell that sits on a non-blocking cell it cannot flow into, such as the same
        // liquid or lava, does not spread sideways; a source still does.
        if (power != 0 && !this.isConnectable(world, pos.down(), below)) {
            return;
        }
        Set sources = this.findSources(world, pos);
        int spread = power + step;
        // Falling liquid restarts sideways spread at 1 and does not continue its own level.
        if (power >= 8) {
            spread = 1;
        }
        if (spread >= 8) {
            return;
        }
        for (Direction3 direction : (Set<Direction3>) sources) {
            this.setPower(world, pos.offset(direction), world.getData(pos.offset(direction)), spread);
        }
    }

    /**
     * Lava calls onMix on any non-air block it displaces, and other liquids drop that block's
     * items. Flag 3 is used here, where setPowerState uses 2.
     */
    private void setPower(World2 world, BlockPos2 pos, DataContainer data, int power) {
        if (!this.shouldPowerFrom(world, pos, data)) {
            return;
        }
        if (data.getStorage() != Blocks.AIR) {
            if (this.shape == ShapeOption.LAVA) {
                this.onMix(world, pos);
            } else {
                data.getStorage().dropItems(world, pos, data, 0);
            }
        }
        world.setBlockData(pos, this.getDefaultData().with(POWER, power), 3);
    }

    /**
     * Depth-first search of at most four extra steps for a cell with a passable drop beneath it.
     * It returns the step count at which the first drop is found, or 1000 if none is in reach.
     * excluded stops the search from stepping straight back.
     */
    private int findDistanceToSource(World2 world, BlockPos2 pos, int distance, Direction3 excluded) {
        int best = 1000;
        for (Direction3 direction : (Iterable<Direction3>) Direction3$Group.SIDES) {
            if (direction == excluded) continue;
            BlockPos2 neighbor = pos.offset(direction);
            DataContainer neighborData = world.getData(neighbor);
            if (this.isConnectable(world, neighbor, neighborData)) continue;
            if (neighborData.getStorage().getShape() == this.shape && (Integer) neighborData.get(POWER) <= 0) continue;
            // isConnectable reads the block from the world at the position given, so passing
            // neighborData here still checks the cell below the neighbour.
            if (!this.isConnectable(world, neighbor.down(), neighborData)) {
                return distance;
            }
            if (distance >= 4) continue;
            int found = this.findDistanceToSource(world, neighbor, distance + 1, direction.opposite());
            if (found >= best) continue;
            best = found;
        }
        return best;
    }

    /**
     * Returns every side direction that ties for the shortest distance to a drop. A neighbour with
     * a drop right below it scores 0. If no drop is in reach, every open side ties at 1000, so the
     * liquid spreads evenly. If all sides are blocked, the set is empty.
     */
    private Set findSources(World2 world, BlockPos2 pos) {
        int best = 1000;
        Set directions = EnumSet.noneOf(Direction3.class);
        for (Direction3 direction : (Iterable<Direction3>) Direction3$Group.SIDES) {
            BlockPos2 neighbor = pos.offset(direction);
            DataContainer neighborData = world.getData(neighbor);
            if (this.isConnectable(world, neighbor, neighborData)) continue;
            if (neighborData.getStorage().getShape() == this.shape && (Integer) neighborData.get(POWER) <= 0) continue;
            int distance = this.isConnectable(world, neighbor.down(), world.getData(neighbor.down()))
                    ? this.findDistanceToSource(world, neighbor, 1, direction.opposite())
                    : 0;
            if (distance < best) {
                directions.clear();
            }
            if (distance <= best) {
                directions.add(direction);
                best = distance;
            }
        }
        return directions;
    }

    /**
     * True means the cell blocks flow: doors, the listed barrier blocks, obstructions, and any
     * blocking shape that is not a liquid.
     */
    private boolean isConnectable(World2 world, BlockPos2 pos, DataContainer data) {
        BlockState2 block = world.getData(pos).getStorage();
        if (block instanceof DoorBlock || block == Blocks.FLOW_BARRIER || block == Blocks.FLOW_GUARD
                || block == Blocks.FLOW_SHIELD) {
            return true;
        }
        if (block.shape == ShapeOption.OBSTRUCTION) {
            return true;
        }
        // A liquid stops no flow: water over falling water spreads no further, as over air.
        return block.shape.isBlocking() && !block.shape.isLiquid();
    }

    /**
     * Folds one neighbour into a running minimum. A current value below 0 means nothing has been
     * found yet, a neighbour level below 0 is ignored, and levels of 8 or more count as 0.
     */
    public int updatePowerLevel(World2 world, BlockPos2 pos, int current) {
        int level = this.getLevelAt(world, pos);
        if (level < 0) {
            return current;
        }
        if (level == 0) {
            ++this.adjacentSources;
        }
        if (level >= 8) {
            level = 0;
        }
        if (current < 0) {
            return level;
        }
        if (level < current) {
            return level;
        }
        return current;
    }

    /**
     * Liquid may enter a cell only if it holds neither this shape nor lava and does not block
     * flow.
     */
    private boolean shouldPowerFrom(World2 world, BlockPos2 pos, DataContainer data) {
        ShapeOption blockForm = data.getStorage().getShape();
        if (blockForm == this.shape) {
            return false;
        }
        if (blockForm == ShapeOption.LAVA) {
            return false;
        }
        return !this.isConnectable(world, pos, data);
    }

    @Override
    public void neighborChanged(World2 world, BlockPos2 pos, DataContainer data) {
        // A tick is scheduled only when reactsWithNeighbors returns false.
        if (!this.reactsWithNeighbors(world, pos, data)) {
            world.scheduleTick(pos, this, this.tickDelay(world));
        }
    }
}
