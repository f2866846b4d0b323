/**
 * Fills MODE_CASES, indexed by RenderSettings.Mode ordinal, with fixed case numbers from 1 for
 * SOLID to 5 for HIDDEN, and leaves other constants at 0. Each assignment catches
 * NoSuchFieldError, so a constant absent at run time leaves its slot at 0 and class loading still
 * succeeds. The same static block XORs a character array with a mask that repeats every seven
 * positions and interns the result as key.
 */
public final class RenderModeMap {

  public static final int[] MODE_CASES;
  private static final String key;

  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    boolean decodeFirst = length == 1;
    while (decodeFirst || index < length) {
      decodeFirst = false;
      int mask;
      switch (index % 7) {
        case 0: {
          mask = 72;
          break;
        }
        case 1: {
          mask = 4;
          break;
        }
        case 2: {
          mask = 96;
          break;
        }
        case 3: {
          mask = 70;
          break;
        }
        case 4: {
          mask = 6;
          break;
        }
        case 5: {
          mask = 66;
          break;
        }
        default: {
          mask = 1;
        }
      }
      chars[index] = (char)(chars[index] ^ (74 ^ mask));
      ++index;
    }
    key = new String(chars).intern();
    MODE_CASES = new int[RenderSettings.Mode.values().length];
    try {
      MODE_CASES[RenderSettings.Mode.SOLID.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      MODE_CASES[RenderSettings.Mode.WIREFRAME.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      MODE_CASES[RenderSettings.Mode.POINTS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      MODE_CASES[RenderSettings.Mode.OUTLINE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      MODE_CASES[RenderSettings.Mode.HIDDEN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
