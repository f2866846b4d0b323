/**
 * Declares nothing, so implementing it adds no methods to satisfy.
 */
public interface Marker4 {
// marker interface
}
