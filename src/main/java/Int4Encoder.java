/**
 * Encodes four values by passing them as an array to the inherited selectRandom and returning its
 * result.
 */
public class Int4Encoder extends ZoomLayer2
{
    public Int4Encoder(final long seed, final Layer parent) {
        super(seed, parent);
    }
    
    @Override
    public int encode(final int first, final int second, final int third, final int fourth) {
        return this.selectRandom(new int[] { first, second, third, fourth });
    }
}
