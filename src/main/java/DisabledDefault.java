/**
 * Widget that starts disabled, with enabled set false at construction.
 */
public class DisabledDefault extends Widget
{
    public DisabledDefault()
    {
        enabled = false;
    }
}
