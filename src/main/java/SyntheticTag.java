/**
 * Memberless class that BlockPos's public constructor takes as an extra, ignored parameter.
 */
public class SyntheticTag {
}
