/**
 * Two int constants, 256 and 512, for implementing or importing code.
 */
public interface SizeLimits {
   int SMALL_LIMIT = 256;
   int LARGE_LIMIT = 512;
}
