public final class FloatSumVisitor implements ModifierVisitor {
   public float total;
   public TargetType field;

   private FloatSumVisitor() {
   }

   @Override
   public void visit(Container4 container, int index) {
      // Adds each index's float modifier for field; total is never reset here.
      this.total += container.getFloatModifier(index, this.field);
   }

   // Construction entry point used by the enclosing helper
   public FloatSumVisitor(ModifierHelper$1 marker) {
      this();
   }
}
