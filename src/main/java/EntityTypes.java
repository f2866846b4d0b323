import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entity types by name and id: {@link Bootstrap#initialize()} registers each kind of mob, and
 * saved or spawned entities are created from their name or id.
 */
public final class EntityTypes {

    /**
     * Only register writes the four maps, and it writes them together, so each name and id leads
     * to one class and back.
     */
    private static final Map<String, Class<? extends Entity3>> classByName = new HashMap<>();
    private static final Map<Class<? extends Entity3>, String> nameByClass = new HashMap<>();
    private static final Map<Integer, Class<? extends Entity3>> classById = new HashMap<>();
    private static final Map<Class<? extends Entity3>, Integer> idByClass = new HashMap<>();

    private EntityTypes() {
    }

    public static void register(Class<? extends Entity3> type, String name, int id) {
        // Only the name and id are checked. Registering a class a second time overwrites its
        // reverse entries, while its first name and id still lead to it.
        if (classByName.containsKey(name) || classById.containsKey(id)) {
            throw new IllegalArgumentException("Entity type taken: " + name + " / " + id);
        }
        classByName.put(name, type);
        nameByClass.put(type, name);
        classById.put(id, type);
        idByClass.put(type, id);
    }

    /** Registers every kind of mob under its class's name, with ids from 1 in this list's order; runs once from the bootstrap. */
    public static void registerEntities() {
        // Ids follow this order from 1. Inserting or reordering changes the id of every later
        // class, and entities are created from these ids.
        List<Class<? extends Entity3>> types = List.of(BlazeEntity.class, Brute.class, ComboEntity.class,
                DrifterEntity.class, FlyingEntity2.class, GuardianEntity.class, HangingKnotEntity.class, HostileMob.class,
                IronGolemEntity.class, JitterBody.class, Mob2.class, Mob4.class, MobEntity2.class, PigEntity.class,
                Player.class, Player3.class, SimpleEntity.class, SpawnedEntity.class, VillagerEntity.class, WanderingMob.class);
        // A second call throws, since the names are already taken.
        for (int i = 0; i < types.size(); ++i) {
            register(types.get(i), types.get(i).getSimpleName(), i + 1);
        }
    }

    /** A new entity of the named type in the world, or null for an unknown name. */
    public static Entity3 createEntityByName(String name, World2 world) {
        return create(classByName.get(name), world);
    }

    public static Entity3 createEntityByID(int id, World2 world) {
        return create(classById.get(id), world);
    }

    /** A new entity of the class in the world (made with the world, or made bare and given the world). */
    public static <T extends Entity3> T create(Class<T> type, World2 world) {
        // An unknown name or id reaches here as null and yields null.
        if (type == null) {
            return null;
        }
        try {
            Constructor<T> constructor = type.getConstructor(World2.class);
            return constructor.newInstance(world);
        } catch (NoSuchMethodException e) {
            try {
                T entity = type.getConstructor().newInstance();
                entity.world = world;
                return entity;
            } catch (ReflectiveOperationException bare) {
                throw new IllegalStateException("Can't create entity " + type.getName(), bare);
            }
        } catch (ReflectiveOperationException e) {
            // This also covers a constructor that throws, wrapped as an IllegalStateException.
            throw new IllegalStateException("Can't create entity " + type.getName(), e);
        }
    }

    /** The class registered under the name, or null. */
    public static Class<? extends Entity3> getClassByName(String name) {
        return classByName.get(name);
    }

    /** The registered type names. */
    public static java.util.Set<String> getNames() {
        // A live view of the map's keys, not a copy.
        return classByName.keySet();
    }

    public static String getEntityString(Entity3 entity) {
        // Exact class lookup: a subclass of a registered class gives null.
        return nameByClass.get(entity.getClass());
    }

    public static int getEntityID(Entity3 entity) {
        Integer id = idByClass.get(entity.getClass());
        // Unregistered classes get 0, which registerEntities never hands out.
        return id == null ? 0 : id;
    }
}
