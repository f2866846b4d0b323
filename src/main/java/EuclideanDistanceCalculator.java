/**
 * Returns the straight-line distance between the two coordinate pairs and ignores blockAccess and
 * blockPosition, so (0,0) and (3,4) give 5.
 */
public class EuclideanDistanceCalculator implements LightSampler
{
    public float sampleLight(Board blockAccess, Tagged3 blockPosition, int neighborX, int neighborY, int adjacentX, int adjacentY)
    {
        float xDelta = (float)(adjacentX - neighborX);
        float zDelta = (float)(adjacentY - neighborY);
        float strength = (float)Math.sqrt((double)(xDelta * xDelta + zDelta * zDelta));
        return strength;
    }
}
