public final class CallVisitor implements ModifierVisitor {
   public Entity2 from;
   public Entity3 to;

   private CallVisitor() {
   }

   @Override
   public void visit(Container4 container, int index) {
      // Calls onHit per index; from and to must be set beforehand.
      container.onHit(this.from, this.to, index);
   }

   // Construction entry point used by the enclosing helper
   public CallVisitor(ModifierHelper$1 marker) {
      this();
   }
}
