/*
 * Predicate that accepts an entity whose type is the same object as the type given at
 * construction, compared by identity and fixed for the predicate's lifetime.
 */
import com.google.common.base.Predicate;

public final class EntityRef$1 implements Predicate
{
    public final EntityType val$type;

    public EntityRef$1(EntityType par1EnumCreatureType)
    {
        this.val$type = par1EnumCreatureType;
    }

    public boolean matchesEntityType(EntityRef par1Entity)
    {
        return par1Entity.getEntityType() == this.val$type;
    }

    @Override
    public boolean apply(Object par1Obj)
    {
        // The cast throws ClassCastException for anything that is not an EntityRef.
        return this.matchesEntityType((EntityRef)par1Obj);
    }
}
