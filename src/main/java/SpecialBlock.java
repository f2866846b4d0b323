/**
 * The mesa biomes (banded clay land): the shore layer keeps a mesa only where mesas surround it.
 */
public class SpecialBlock extends Biome {

    public SpecialBlock(int id) {
        // Only takes the id; all behaviour is Biome's own.
        super(id);
    }
}
