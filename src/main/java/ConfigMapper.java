/*
 * Builds a Map from a given BlockState2.
 */
import java.util.Map;

public interface ConfigMapper 
{
   Map build(BlockState2 blockState);
}
