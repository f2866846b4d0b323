/**
 * Rule that passes true to its base constructor and adds nothing else.
 */
public class PermissiveRule extends AbstractRule {

   public PermissiveRule() {
      super(true);
   }
}
