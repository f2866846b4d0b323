/*
 * Declares the contract for an entity store: adding, UUID lookup, updating, removing, chunk and
 * full queries, plus speed, border curve, ticking and elapsed time.
 */
import java.util.Collection;
import java.util.UUID;

public interface EntityRegistry {
    Curve getBorder();

    double getSpeed();

    void setSpeed(double value);

    Collection getEntitiesInChunk(int chunk);

    Collection getAllEntities();

    boolean addEntity(Entity5 entity);

    Entity5 findEntityByUuid(UUID uuid);

    void removeEntity(Entity5 entity);

    void updateEntity(Entity5 entity);

    void tick();

    double getElapsedTime();
}
