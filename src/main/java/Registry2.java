/*
 * Contract for looking up ResourceSource entries by ResourceLocation, with raw key and entry
 * collections.
 */
import java.util.List;
import java.util.Set;

public interface Registry2 {
    Set getKeys();

    ResourceSource lookup(ResourceLocation key);

    List getAllEntries(ResourceLocation key);
}
