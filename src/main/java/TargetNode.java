/**
 * The node a Tracker points at; no file uses a member of it.
 */
public class TargetNode {
}
