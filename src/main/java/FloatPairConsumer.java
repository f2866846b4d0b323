/**
 * A lambda interface which takes two floats and returns a void.
 */
public interface FloatPairConsumer
{
    void accept(float left, float right);
}
