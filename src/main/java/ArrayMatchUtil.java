/**
 * Answers membership tests over arrays of filters, ints, layers or biomes, each scanning in order
 * and stopping at the first hit. All but containsBiome first read World2.getStrings(): only when
 * it is null does the scan decide the result, and a null array then counts as a match for
 * anything.
 */
public class ArrayMatchUtil {
    public static boolean anyMatches(CachedStateBase state, ItemMetaFilter[] filters) {
        String[] warDatas = World2.getStrings();
        if (warDatas == null && filters == null) {
            return true;
        }
        // When World2.getStrings() is non-null, the first element returns false, so an array {f}
        // yields false without calling f.matches; an empty array also yields false.
        for (var f : filters) {
            if (warDatas != null) {
                return false;
            }
            if (f.matches(state)) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyAccepts(int itemId, int damage, ItemMetaFilter[] filters) {
        String[] warDatas = World2.getStrings();
        if (warDatas == null && filters == null) {
            return true;
        }
        for (var f : filters) {
            if (warDatas != null) {
                return false;
            }
            if (f.matchesIdMeta(itemId, damage)) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyReturnsValue(int desiredResult, ItemMetaFilter[] filters) {
        String[] warDatas = World2.getStrings();
        if (warDatas == null && filters == null) {
            return true;
        }
        for (var f : filters) {
            if (warDatas != null) {
                return false;
            }
            // Compares only getItemId(), so no other part of the filter affects the result.
            if (f.getItemId() == desiredResult) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsValue(int value, int[] values) {
        String[] warDatas = World2.getStrings();
        if (warDatas == null && values == null) {
            return true;
        }
        for (int v : values) {
            if (warDatas != null) {
                return false;
            }
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsNode(BaseLayer value, BaseLayer[] values) {
        var warDatas = World2.getStrings();
        if (warDatas == null && values == null) {
            return true;
        }
        for (var v : values) {
            if (warDatas != null) {
                return false;
            }
            // Reference comparison: two distinct layer objects with equal contents do not count as
            // a match.
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsBiome(Biome value, Biome[] values) {
        // Unlike the other methods, a null array accepts every biome without consulting
        // World2.getStrings().
        if (values == null) {
            return true;
        }
        for (var v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
