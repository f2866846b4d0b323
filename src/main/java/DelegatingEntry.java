/**
 * Forwards refresh, size, title and subtitle to the wrapped Holder, handing it the client's
 * texture manager on refresh, and passes the client context up to BaseEntry.
 */
public class DelegatingEntry extends BaseEntry {

   private final Holder holder;


   public DelegatingEntry(GameClient context, Holder holder) {
      super(context);
      this.holder = holder;
   }


   @Override
   public void refresh() {
      this.holder.update(context.getTextureManager());
   }

   @Override
   public int getSize() {
      return this.holder.getSize();
   }

   @Override
   public String getTitle() {
      return this.holder.getTitle();
   }

   @Override
   public String getSubtitle() {
      return this.holder.getSubtitle();
   }

   public Holder getHolder() {
      return this.holder;
   }

}
