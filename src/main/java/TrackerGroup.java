/**
 * The group that a Tracker belongs to; no file uses a member of it.
 */
public class TrackerGroup {
}
