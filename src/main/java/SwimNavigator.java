/**
 * Guides a swimming mob along a path. It navigates only while in liquid and measures from the
 * mob's mid-height. pathFollow advances the path index once the current point is within the mob's
 * width. It then jumps ahead to the farthest of the next six points that lies within 6 units and
 * has a clear ray trace. Finally it hands the position to checkForStuck.
 */
public class SwimNavigator extends PathNavigator
{

    public SwimNavigator(Mob mob, World2 world)
    {
        super(mob, world);
    }

    @Override
    public PathFinder createPathFinder()
    {
        return new PathFinder(new GroundPathNavigator());
    }

    @Override
    public boolean canNavigate()
    {
        return isInLiquid();
    }

    @Override
    public Vec3 getEntityPosition()
    {
        // Half the height puts the origin at mid-body.
        return new Vec3(entity.posX, entity.posY + entity.height * 0.5D, entity.posZ);
    }

    @Override
    public void pathFollow()
    {
        Vec3 pos = getEntityPosition();
        // Compared with a squared distance, so a point counts as reached when it is closer than
        // one width; width 0.8 gives 0.64.
        float f = entity.width * entity.width;
        String as[] = World2.getGuardStrings();
        int i = 6;
        double d = pos.squareDistanceTo(currentPath.getVectorFromIndex(entity, currentPath.getCurrentPathIndex()));
        int j;
        if(as != null)
        {
            j = d < f ? -1 : d == f ? 0 : 1;
        } else
        {
            if(d < f)
            {
                currentPath.incrementPathIndex();
            }
            // Looks ahead at most six points, capped at the last index; with index 2 and length 5
            // the scan starts at 4.
            j = Math.min(currentPath.getCurrentPathIndex() + i, currentPath.getCurrentPathLength() - 1);
        }
        // Scans backward from the farthest candidate, so the first clear point found is the
        // farthest, and the loop breaks there.
        for(int k = j; k > currentPath.getCurrentPathIndex(); k--)
        {
            Vec3 target = currentPath.getVectorFromIndex(entity, k);
            if(as != null)
            {
                return;
            }
            // 36 is 6 squared, so only points within 6 units count.
            if(target.squareDistanceTo(pos) <= 36D && isDirectPathBetweenPoints(pos, target, 0, 0, 0))
            {
                currentPath.setCurrentPathIndex(k);
                if(as == null)
                {
                    break;
                }
            }
        }

        checkForStuck(pos);
    }

    @Override
    public void updateNavigation()
    {
        super.updateNavigation();
    }

    @Override
    public boolean isDirectPathBetweenPoints(Vec3 from, Vec3 to, int i, int j, int k)
    {
        String as[] = World2.getGuardStrings();
        // Raises the target by half the height to match the mid-height origin in
        // getEntityPosition.
        HitResult result = world.rayTraceBlocks(from, new Vec3(to.x, to.y + entity.height * 0.5D, to.z), false, true, false);
        if(as != null || result != null)
        {
            // Any hit type other than MISS counts as blocked.
            if(result.type != RegionType.MISS)
            {
                return false;
            }
        }
        return true;
    }
}
