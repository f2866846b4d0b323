/*
 * Places a loot chest near the ground below a start position. tryPlace first walks the position
 * downward while the block there has one of two shape options, stopping at y 1, and gives up if
 * the result is below 1. It then makes up to four tries at random offsets around that point. A try
 * succeeds only on an air block with support beneath, where it places a chest, fills it from
 * lootTables using lootRolls, and puts stone on each free, supported side. It returns true on the
 * first placed chest and false after four misses.
 */
import java.util.List;
import java.util.Random;


public class ChestLootFeature extends AbstractSpawnRule {
    /**
     * Weighted loot entries handed to WeightedChestItem.addItemsToInventory; the constructor
     * stores the reference it is given.
     */
    private final List lootTables;
    /**
     * Roll count passed together with lootTables each time a placed chest is filled.
     */
    private final int lootRolls;

    public ChestLootFeature(List lootTables, int lootRolls) {
        this.lootTables = lootTables;
        this.lootRolls = lootRolls;
    }

    @Override
    public boolean tryPlace(World2 world, Random random, BlockPos2 transformer) {
        // When this value is non-null, each check of it below ends its labeled block, the loop or
        // the method early, so the placing path runs with it null.
        String[] strings = World2.getStrings();

        // Walk down through matching blocks until the ground is reached
        int y;
        while (true) {
            int minY;
            groundFound:
            {
                descend:
                {
                    // Descent continues only while the block here has shape option
                    // subclassedDefault or fullY512; any other block stops it at the current
                    // position.
                    BlockState2 state = world.getChunkAt(transformer).getBlockState();
                    if (state.getShapeOption() != ShapeOption.subclassedDefault
                            && state.getShapeOption() != ShapeOption.fullY512) {
                        break descend;
                    }

                    y = transformer.getY();
                    minY = 1;
                    if (strings != null) {
                        break groundFound;
                    }
                    // At y 1 the descent stops without stepping lower, so a start at y 5 over
                    // matching blocks ends at y 1, not 0.
                    if (y <= minY) {
                        break descend;
                    }

                    transformer = transformer.down();
                    if (strings != null) {
                        break descend;
                    }
                    continue;
                }

                y = transformer.getY();
                if (strings != null) {
                    break;
                }
                minY = 1;
            }

            // Uses the y read after the descent; a position already below 1 makes the whole
            // placement fail.
            if (y < minY) {
                return false;
            }

            transformer = transformer.flatten();
            // y is reused as the starting attempt count, so the loop below makes at most four
            // tries.
            y = 0;
            break;
        }

        // Try a few random spots near the ground for the chest
        int attempt = y;
        while (attempt < 4) {
            // Each offset is a difference of two draws: x and z fall in -3..3 and y in -2..2, with
            // values near zero more likely.
            BlockPos2 chestPos = transformer.add(random.nextInt(4) - random.nextInt(4), random.nextInt(3) - random.nextInt(3), random.nextInt(4) - random.nextInt(4));
            tryPosition:
            {
                if (strings != null) {
                    break tryPosition;
                }
                boolean isAir = world.isAirBlock(chestPos);
                if (strings != null) {
                    return isAir;
                }

                placeChest:
                {
                    if (!isAir) {
                        // A failed try is the only way attempt grows; a placed chest returns from
                        // the method instead.
                        ++attempt;
                        break tryPosition;
                    }
                    boolean supported = World2.hasSupport(world, chestPos.down());
                    if (strings != null) {
                        break placeChest;
                    }
                    if (!supported) {
                        ++attempt;
                        break tryPosition;
                    }
                    // The chest goes in only after both the air check and the support check pass.
                    world.setBlockState(chestPos, Blocks.chest.getDefaultState(), 2);
                }

                // The tile entity is read back after placement, and loot is added only if it is a
                // TileEntityChest.
                TileEntity2 tileEntity = world.getTileEntity(chestPos);
                if ((Object) tileEntity instanceof TileEntityChest) {
                    WeightedChestItem.addItemsToInventory(random, lootTables, (Inventory) (TileEntityChest) (Object) tileEntity, lootRolls);
                }

                BlockPos2 north = chestPos.north();
                BlockPos2 south = chestPos.south();
                BlockPos2 east = chestPos.east();
                BlockPos2 west = chestPos.west();

                // Put blocks around the chest where the space is free and supported
                boolean free;
                // Sides are handled in the order south, north, east, west: stone goes in only if
                // the side is air and World2.hasSupport holds for the block under it, and a
                // blocked side does not stop the later ones.
                southChecked:
                {
                    placeSouth:
                    {
                        free = world.isAirBlock(south);
                        if (strings != null) {
                            break southChecked;
                        }
                        if (!free) {
                            break placeSouth;
                        }
                        free = World2.hasSupport(world, south.down());
                        if (strings != null) {
                            break southChecked;
                        }
                        if (!free) {
                            break placeSouth;
                        }
                        world.setBlockState(south, Blocks.stone.getDefaultState(), 2);
                    }
                    // The air test for the next side is made at the end of this block, so the
                    // following block starts from free.
                    free = world.isAirBlock(north);
                }

                northChecked:
                {
                    placeNorth:
                    {
                        if (strings != null) {
                            break northChecked;
                        }
                        if (!free) {
                            break placeNorth;
                        }
                        free = World2.hasSupport(world, north.down());
                        if (strings != null) {
                            break northChecked;
                        }
                        if (!free) {
                            break placeNorth;
                        }
                        world.setBlockState(north, Blocks.stone.getDefaultState(), 2);
                    }
                    free = world.isAirBlock(east);
                }

                eastChecked:
                {
                    placeEast:
                    {
                        if (strings != null) {
                            break eastChecked;
                        }
                        if (!free) {
                            break placeEast;
                        }
                        free = World2.hasSupport(world, east.down());
                        if (strings != null) {
                            break eastChecked;
                        }
                        if (!free) {
                            break placeEast;
                        }
                        world.setBlockState(east, Blocks.stone.getDefaultState(), 2);
                    }
                    free = world.isAirBlock(west);
                }

                if (strings != null) {
                    return free;
                }
                // The chest is already placed here, so the result is true even when west is
                // blocked or unsupported.
                if (!free) {
                    return true;
                }
                free = World2.hasSupport(world, west.down());
                if (strings != null) {
                    return free;
                }
                if (!free) {
                    return true;
                }
                world.setBlockState(west, Blocks.stone.getDefaultState(), 2);
                return true;
            }

            if (strings != null) {
                break;
            }
        }

        // Reached after four failed tries, or when the strings check breaks out of the loop.
        return false;
    }
}
