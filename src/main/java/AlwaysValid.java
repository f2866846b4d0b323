/**
 * A Condition whose validity check passes every time by returning true.
 */
public class AlwaysValid extends Condition {
    @Override
    public boolean isValid() {
       return true;
    }
}
