/**
 * Nearest-target task that passes its arguments through and sets level 3.
 */
public class PassiveMobEntity extends NearestTargetTask2
{
    public PassiveMobEntity(Mob mob, Class targetClass, float first, float second)
    {
        super(mob, targetClass, first, second);
        this.setLevel(3);
    }
}
