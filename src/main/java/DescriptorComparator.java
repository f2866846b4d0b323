/*
 * Orders Descriptor objects with a Guava ComparisonChain that stops at the first nonzero step:
 * descriptors whose mode is not ModeType.NONE come first, then label text decides, then type name.
 */
import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public class DescriptorComparator implements Comparator {
  private DescriptorComparator() {
  }

  public int compareDescriptors(Descriptor descriptor, Descriptor descriptor2) {
    Label2 label2 = descriptor.getLabel();
    String[] arrstring = World2.probe();
    Label2 label22 = descriptor2.getLabel();
    return ComparisonChain.start().compareTrueFirst(descriptor.getMode() != ModeType.NONE, descriptor2.getMode() != ModeType.NONE).compare(arrstring == null && label2 == null ? "" : label2.getText(), arrstring == null && label22 == null ? "" : label22.getText()).compare(descriptor.getType().getName(), descriptor2.getType().getName()).result();
  }

  @Override
  public int compare(Object object, Object object2) {
    // Both arguments are cast, so a non-Descriptor argument throws ClassCastException.
    return this.compareDescriptors((Descriptor)object, (Descriptor)object2);
  }
}
