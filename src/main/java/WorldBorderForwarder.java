
/**
 * Listens for world border changes and sends the owner one S44PacketWorldBorder per change. Each
 * packet carries the border object and an action constant chosen by the callback: size set, size
 * animated, center moved, warning time or warning distance. The new values handed to each callback
 * are not passed to the packet. Radius and scale changes send nothing.
 */
public class WorldBorderForwarder implements BoxChangeListener
{
    public final ServerWorldNetwork owner;

    public WorldBorderForwarder(ServerWorldNetwork owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSizeSet(WorldBorder border, double newSize)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.n3wc05));
    }

    @Override
    public void onSizeAnimated(WorldBorder border, double fromSize, double toSize, long duration)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.z3krva));
    }

    @Override
    public void onPositionChange(WorldBorder border, double newCenterX, double newCenterZ)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.e4taaw));
    }

    @Override
    public void onWarningTimeSet(WorldBorder border, int warningTime)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.y8fugq));
    }

    @Override
    public void onWarningDistanceSet(WorldBorder border, int warningBlocks)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.ph33rh));
    }

    @Override
    public void onRadiusChange(WorldBorder border, double newSize)
    {
    }

    @Override
    public void onScaleChange(WorldBorder border, double newSize)
    {
    }
}
