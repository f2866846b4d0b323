/**
 * Level-1 Switchable task that can start only when the host has an attacker or is in danger and
 * OffsetSearch.findOffset(host, 5, 4) returns a point. checkActive must succeed first, because it
 * stores that point for onActivate. onActivate then sends the navigator there with scale as the
 * final argument, and the task stays active while the navigator has a path.
 */
public class ProbeTask extends Switchable
{
    private final Mob3 host;
    public double scale;
    private double originX;
    private double originY;
    private double originZ;

    public ProbeTask(Mob3 host, double scale)
    {
        this.host = host;
        this.scale = scale;

        setLevel(1);
    }

    public boolean checkActive()
    {
        if (host.getAttacker() == null && !host.isInDanger())
        {
            return false;
        }

        Vec3 vec3d = OffsetSearch.findOffset(host, 5, 4);

        if (vec3d == null)
        {
            return false;
        }
        else
        {
            originX = vec3d.x;
            originY = vec3d.y;
            originZ = vec3d.z;
            return true;
        }
    }

    public void onActivate()
    {
        host.getNavigator().moveTo(originX, originY, originZ, scale);
    }

    public boolean isActive()
    {
        return !host.getNavigator().hasNoPath();
    }
}
