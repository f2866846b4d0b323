/*
 * ArrayList subclass with only a private constructor, so only code inside it can create instances.
 */
import java.util.ArrayList;

public class SealedArrayList<E>
extends ArrayList<E>
{
    private SealedArrayList()
    {
    
    }
}
