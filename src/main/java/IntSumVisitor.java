public final class IntSumVisitor implements ModifierVisitor {
   public int total;
   public DamageSource mapping;

   private IntSumVisitor() {
   }

   @Override
   public void visit(Container4 container, int index) {
      // total is never reset here, so it keeps summing across visits.
      this.total += container.getIntModifier(index, this.mapping);
   }

   // Construction entry point used by the enclosing helper
   public IntSumVisitor(ModifierHelper$1 marker) {
      this();
   }
}
