/**
 * Smooths a parent layer's grid. Each output cell looks at its four direct neighbours in the
 * parent. It takes the value shared by the left-right pair or the up-down pair, and keeps its own
 * value when neither pair matches. When both pairs match, a per-position random draw picks one of
 * them.
 */
public class SmoothLayer extends Layer
{
    public SmoothLayer(long seed, Layer parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight)
    {
        // Asks for one extra cell on every side so edge cells have neighbours. A 3x2 area requests
        // 5x4 from the parent, starting at (areaX-1, areaY-1).
        int parentX = areaX - 1;
        int parentY = areaY - 1;
        int parentWidth = areaWidth + 2;
        int parentHeight = areaHeight + 2;
        int[] parentValues = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);
        int[] result = IntArrays.obtain(areaWidth * areaHeight);

        for (int i = 0; i < areaHeight; ++i)
        {
            for (int j = 0; j < areaWidth; ++j)
            {
                // Output (j,i) sits at (j+1,i+1) in the parent grid. With parentWidth 5, output
                // (0,0) has its center at parentValues[6] and its left neighbour at
                // parentValues[5].
                int left = parentValues[j + 0 + (i + 1) * parentWidth];
                int right = parentValues[j + 2 + (i + 1) * parentWidth];
                int up = parentValues[j + 1 + (i + 0) * parentWidth];
                int down = parentValues[j + 1 + (i + 2) * parentWidth];
                int center = parentValues[j + 1 + (i + 1) * parentWidth];

                // A cell takes the value of an axis whose two neighbours agree; if both axes agree, one is picked at random.
                if (left == right && up != down)
                {
                    center = left;
                }
                else if (up == down && left != right)
                {
                    center = up;
                }
                else if (left == right && up == down)
                {
                    // Seeds with the cell's absolute coordinates before drawing nextInt(2), so the
                    // choice depends on position and not on the area requested.
                    this.initChunkSeed(j + areaX, i + areaY);

                    if (this.nextInt(2) == 0)
                    {
                        center = left;
                    }
                    else
                    {
                        center = up;
                    }
                }

                result[j + i * areaWidth] = center;
            }
        }

        return result;
    }
}
