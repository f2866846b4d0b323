import com.google.common.base.Predicate;

public final class MaterialPredicate implements Predicate {
   public boolean matchesMaterial(DataContainer patternHelper) {
      if(World2.getGuardTokens() != null) {
         // No null check and only the first block is accepted on this path
         return patternHelper.getStorage() == Blocks.acceptedBlock;
      }
      return patternHelper != null && (patternHelper.getStorage() == Blocks.acceptedBlock || patternHelper.getStorage() == Blocks.acceptedBlockAlt);
   }

   @Override
   public boolean apply(Object object) {
      return this.matchesMaterial((DataContainer)object);
   }
}
