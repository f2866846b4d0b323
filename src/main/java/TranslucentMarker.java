/**
 * A block kind that stays in the mipmapped cutout layer when cutout layers are optimized. No block
 * kind of this program is one yet.
 */
public interface TranslucentMarker {
}
