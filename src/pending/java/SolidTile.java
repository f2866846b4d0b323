public class SolidTile extends BaseTile {
  @Override
  public boolean isSolid() {
    return true;
  }
}
