/*
 * Registrable entry named by the given name followed by the type's display name. The constructor
 * puts the entry into the shared REGISTRY under that name, and compute always returns 0.
 */
import java.util.List;

public class RegistryEntry3 implements Registrable
{
    private final String registryName;
    
    public RegistryEntry3(final String name, final TextFormat type) {
        this.registryName = name + type.getDisplayName();
        Registrable.REGISTRY.put(this.registryName, this);
    }
    
    @Override
    public String getRegistryName() {
        return this.registryName;
    }

    @Override
    public int compute(final List mobs) {
        return 0;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public Category getRenderType() {
        return Category.DEFAULT;
    }
}
