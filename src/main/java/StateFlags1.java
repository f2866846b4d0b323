/**
 * Empty type, passed only as the StateFlags constructor's ignored marker.
 */
public class StateFlags1
{
}
