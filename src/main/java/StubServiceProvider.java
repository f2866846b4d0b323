/*
 * ItemContainer that answers each query except getSlotMap with a fixed result; getSlotMap returns
 * the wrapped PoseTransforms.
 */
import java.util.List;

public class StubServiceProvider implements ItemContainer
{
  private final PoseTransforms delegate;

  public StubServiceProvider(final PoseTransforms delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public List getItemsFor(final Direction3 notificationId)
  {
    // Both lists and the item list come back as null, so callers must check for null.
    return null;
  }

  @Override
  public List listAll()
  {
    return null;
  }

  @Override
  public boolean isEmpty()
  {
    return false;
  }

  @Override
  public boolean isLocked()
  {
    return true;
  }

  @Override
  public boolean canStore()
  {
    return true;
  }

  @Override
  public BaseLayer getItemList()
  {
    return null;
  }

  @Override
  public PoseTransforms getSlotMap()
  {
    return delegate;
  }
}
