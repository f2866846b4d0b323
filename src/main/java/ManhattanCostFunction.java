/**
 * Scores a move as factor times the Manhattan distance between the previous and new coordinates:
 * factor 2, from (1,1) to (4,3), gives 10.
 */
public class ManhattanCostFunction implements LightSampler {
    private int factor;

    public ManhattanCostFunction(int factor) {
        this.factor = factor;
    }

    @Override
    public float sampleLight(Board world, Tagged3 entity, int prevX, int prevY, int x, int y) {
        return factor * (Math.abs(prevX - x) + Math.abs(prevY - y));
    }
}
