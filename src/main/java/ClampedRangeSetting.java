/**
 * Numeric value whose update runs the parent update, then lowers the entity's value to its maximum
 * when it exceeds it; values below are left alone.
 */
public class ClampedRangeSetting extends NumericValue
{
  public ClampedRangeSetting(final int displayLabel, final ResourceLocation identifier,
                             final boolean negate, final int max)
  {
    super(displayLabel, identifier, negate, max);
  }

  @Override
  public void update(final Entity2 pGravity, final Registry row, final int position)
  {
    super.update(pGravity, row, position);
    if (pGravity.getValue() > pGravity.getMaxValue())
    {
      pGravity.setValue(pGravity.getMaxValue());
    }
  }
}
