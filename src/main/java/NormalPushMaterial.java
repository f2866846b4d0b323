/**
 * Always reports the NORMAL push reaction and adds nothing else.
 */
public class NormalPushMaterial extends EntityFilter {
  @Override
  public EntityType getPushReaction() {
    return EntityType.NORMAL;
  }
}
