/**
 * Material whose isBlocking always returns false.
 */
public class InactiveTrigger extends Material {

   @Override
   public boolean isBlocking() {
      return false;
   }
}
