/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface FloatMapper {
    MappedResult map(float first, float second);
}
