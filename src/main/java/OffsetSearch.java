/*
 * Picks a random block position near a mob by sampling ten offsets and keeping the one the mob's
 * evaluate scores highest, or returns null if none qualifies. The public entry points differ only
 * in the vector passed to searchOffset: none, the target minus the mob position, or the mob
 * position plus an offset. scratchVector is static, shared by all calls and overwritten by each
 * relative or added call.
 */
import java.util.Random;

public class OffsetSearch {
    private static Vec3 scratchVector = new Vec3(0.0D, 0.0D, 0.0D);

    public static Vec3 findOffset(Mob3 mob,
            int horizontalRange, int verticalRange) {
        return searchOffset(mob, horizontalRange, verticalRange, null);
    }

    public static Vec3 findOffsetRelative(Mob3 mob,
            int horizontalRange, int verticalRange, Vec3 target) {
        scratchVector = target.subtract(mob.posX, mob.posY,
                mob.posZ);
        return searchOffset(mob, horizontalRange, verticalRange,
                scratchVector);
    }

    public static Vec3 findOffsetAdded(Mob3 mob,
            int horizontalRange, int verticalRange, Vec3 offset) {
        scratchVector = (new Vec3(mob.posX, mob.posY, mob.posZ))
                .add(offset);
        return searchOffset(mob, horizontalRange, verticalRange,
                scratchVector);
    }

    private static Vec3 searchOffset(Mob3 mob,
            int horizontalRange, int verticalRange, Vec3 direction) {
        Random random = mob.getRandom();
        String[] flags = World2.getStrings();
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        // A candidate is kept only if its weight exceeds -99999 and every earlier best.
        float bestWeight = -99999.0F;
        boolean withinReach;
        if (flags != null) {
            withinReach = mob.hasHome();
        } else if (mob.hasHome()) {
            // Squared distance from mob.getBlockPos() to the mob's floored position, plus 4, is
            // compared with (reach + horizontalRange) squared; reach 10 and range 6 require a
            // value below 256.
            double distance = mob.getBlockPos()
                    .distanceSq(MathHelper.floor(mob.posX),
                            MathHelper.floor(mob.posY),
                            MathHelper.floor(mob.posZ))
                    + 4.0D;
            double reach = mob.getReach() + horizontalRange;
            withinReach = distance < reach * reach;
        } else {
            withinReach = false;
        }

        int attempt = 0;

        while (attempt < 10) {
            // Each axis draws from -range to +range inclusive, so range 3 gives nextInt(7) - 3,
            // which is -3..3; a negative range makes the bound zero or less and nextInt throws.
            int offsetX = random.nextInt(2 * horizontalRange + 1)
                    - horizontalRange;
            int offsetY = random.nextInt(2 * verticalRange + 1)
                    - verticalRange;
            int offsetZ = random.nextInt(2 * horizontalRange + 1)
                    - horizontalRange;
            // With non-null flags the search ends on the first attempt and returns direction
            // unchanged, which is null for findOffset.
            if (flags != null) {
                return direction;
            }

            // Only candidates that do not point against the given direction.
            if (direction == null || offsetX * direction.x
                    + offsetZ * direction.z >= 0.0D) {
                // The nudge shifts X and Z by up to horizontalRange/2 - 1, negative when the mob
                // is past the anchor's minimum and positive otherwise; range 1 is excluded because
                // nextInt(0) would throw, and ranges 2 and 3 always nudge by 0.
                if (mob.hasHome() && horizontalRange > 1) {
                    BlockPos2 anchor = mob.getBlockPos();
                    if (mob.posX > anchor.minX()) {
                        offsetX -= random.nextInt(horizontalRange / 2);
                    } else {
                        offsetX += random.nextInt(horizontalRange / 2);
                    }

                    if (mob.posZ > anchor.minZ()) {
                        offsetZ -= random.nextInt(horizontalRange / 2);
                    } else {
                        offsetZ += random.nextInt(horizontalRange / 2);
                    }
                }

                offsetX += MathHelper.floor(mob.posX);
                offsetY += MathHelper.floor(mob.posY);
                offsetZ += MathHelper.floor(mob.posZ);

                BlockPos2 candidate = new BlockPos2(offsetX,
                        offsetY, offsetZ);
                // Without a home, or outside reach, every candidate is scored; within reach it
                // must also pass isValidPosition.
                if (!withinReach || mob.isValidPosition(candidate)) {
                    float weight = mob.evaluate(candidate);
                    if (weight > bestWeight) {
                        bestWeight = weight;
                        bestX = offsetX;
                        bestY = offsetY;
                        bestZ = offsetZ;
                        found = true;
                    }
                }
            }

            ++attempt;
        }

        // The best offsets are already absolute block coordinates, so they are returned directly
        // as a new Vec3.
        if (found) {
            return new Vec3(bestX, bestY, bestZ);
        }

        return null;
    }
}
