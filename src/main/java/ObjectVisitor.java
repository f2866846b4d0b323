public final class ObjectVisitor implements ModifierVisitor {
   public Entity2 from;
   public Entity3 to;

   private ObjectVisitor() {
   }

   @Override
   public void visit(Container4 container, int index) {
      // Calls onHurt for each visited index; set from and to first.
      container.onHurt(this.from, this.to, index);
   }

   // Construction entry point used by the enclosing helper
   public ObjectVisitor(ModifierHelper$1 marker) {
      this();
   }
}
