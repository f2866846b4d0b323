/*
 * Contract for objects that add generated entries to a FeatureList using a supplied Random.
 */
import java.util.Random;

public interface FeatureGenerator {
   void generate(FeatureList list, Random random);
}
