/**
 * Material variant whose isSolid always returns true, marking the tile solid.
 */
public class SolidTile extends Material {
  @Override
  public boolean isSolid() {
    return true;
  }
}
