/*
 * Contract for resolving ids and entry lists from a session, location hints, a source position,
 * and a backing registry map.
 */
import java.util.List;
import java.util.Map;

public interface RegistryLookup {
    int findId(GameSession2 session, String locationHint);

    List findEntries(GameSession2 session, String locationHint, BlockPos2 sourcePos);

    List listEntries(GameSession2 session);

    Map getRegistry();
}
