/**
 * Creates a TileEntity for a given world and integer type.
 */
public interface SpriteFactory
{
    TileEntity createSprite(World2 map, int type);
}
