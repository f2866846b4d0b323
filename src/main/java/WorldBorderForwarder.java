
/**
 * Each border callback becomes one packet to owner, and the action constant picks which packet
 * action is sent.
 */
public class WorldBorderForwarder implements BoxChangeListener
{
    public final ServerWorldNetwork owner;

    public WorldBorderForwarder(ServerWorldNetwork owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSpeedChange(ScrollAnimator border, double newSizeLerpTime)
    {
        // Only the border and the action constant go into the packet; the callback's own values
        // are never passed.
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.n3wc05));
    }

    @Override
    public void onSoundPlay(ScrollAnimator border, double newSize, double oldSize, long totalTime)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.z3krva));
    }

    @Override
    public void onPositionChange(ScrollAnimator border, double newCenterX, double newCenterZ)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.e4taaw));
    }

    @Override
    public void onEventTrigger(ScrollAnimator border, int warningTime)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.y8fugq));
    }

    @Override
    public void onLevelChange(ScrollAnimator border, int warningBlocks)
    {
        this.owner.sendPacket(new S44PacketWorldBorder(border, S44PacketWorldBorder.co9pp2.ph33rh));
    }

    /**
     * Radius and scale changes send no packet.
     */
    @Override
    public void onRadiusChange(ScrollAnimator border, double newSize)
    {
    }

    @Override
    public void onScaleChange(ScrollAnimator border, double newSize)
    {
    }
}
