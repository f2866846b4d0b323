import com.google.common.base.Optional;

/**
 * General interface used to transform an Optional object.
 */
public interface OptionalTransform {
    /**
     * Takes and returns Guava's Optional, not java.util.Optional.
     */
    Optional transform(Optional value);
}
