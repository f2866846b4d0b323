/**
 * Holds a cached column's label, three Short keys and last-access count; the owner argument is
 * ignored.
 */
public class ColumnCache$Column {
   public int lastAccess;
   public Short rowKey;
   public Short colKey;
   public Short depthKey;
   public String label;

   private ColumnCache$Column() {
   }

    public ColumnCache$Column(ColumnCache$1 owner) {
        this();
    }
}
