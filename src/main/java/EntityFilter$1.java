/*
 * Predicate that accepts an entity when its type is the same object as the owning filter's type.
 * The filter's getType is read again on every test, so a change to the filter's type applies at
 * once.
 */
import com.google.common.base.Predicate;

public class EntityFilter$1 implements Predicate
{
    public final EntityFilter this$0;

    public EntityFilter$1(EntityFilter par1EntityFilter)
    {
        this.this$0 = par1EntityFilter;
    }

    public boolean matchesType(EntityRef par1Entity)
    {
        return par1Entity.getEntityType() == this.this$0.getType();
    }

    @Override
    public boolean apply(Object par1Obj)
    {
        // A non-EntityRef argument makes this cast throw ClassCastException.
        return this.matchesType((EntityRef)par1Obj);
    }
}
