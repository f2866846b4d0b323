/**
 * Adds three consecutive state codes, 512 to 514, to the SizeLimits constants.
 */
public interface StatusCodes extends SizeLimits {
  int STATE_FIRST = 512;
  int STATE_SECOND = 513;
  int STATE_THIRD = 514;
}
