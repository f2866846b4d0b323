/**
 * Unchecked exception that carries the Catalog whose section lookup found nothing.
 */
public class Catalog$Failure extends RuntimeException {
   public final Catalog catalog;

   public Catalog$Failure(Catalog catalog) {
      this.catalog = catalog;
   }
}
