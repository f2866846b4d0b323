/*
 * Wraps a ListIterator as a plain Iterator that walks backwards: hasNext and next call hasPrevious
 * and previous, and remove is passed through. GlyphAtlasPacker starts it at the list's end.
 */
import java.util.Iterator;
import java.util.ListIterator;

public class ReverseIterator implements Iterator {
  public final ListIterator listIterator;
  public final GlyphAtlasPacker packer;

  public ReverseIterator(GlyphAtlasPacker glyphAtlasPacker, ListIterator listIterator) {
    this.packer = glyphAtlasPacker;
    this.listIterator = listIterator;
  }

  @Override
  public boolean hasNext() {
    return this.listIterator.hasPrevious();
  }

  @Override
  public Object next() {
    return this.listIterator.previous();
  }

  @Override
  public void remove() {
    this.listIterator.remove();
  }
}
