/**
 * Read-only pairing of an integer index with an associated object value.
 */
public interface IndexedValue
{
    int getIndex();
    
 
    
    Object getValue();
}
