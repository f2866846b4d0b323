/**
 * An OffsetProvider whose remaining() always reports zero.
 */
public class ZeroOffsetProvider extends OffsetProvider {
    @Override
    public int remaining() {
        return 0;
    }
}
