/**
 * A Material that always reports itself as not solid and inherits everything else.
 */
public class NonSolidMaterial extends Material {

    @Override
    public boolean isSolid() {
        return false;
    }
}
