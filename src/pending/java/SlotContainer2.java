public interface SlotContainer2 {
  void setSlot(Owner owner, int slot);

  boolean isOpen();

  void reset();

  void setStack(Entry entry, int count);

  boolean isReady();

  void setActive(boolean active);

  boolean isActive();

  GlyphTexture getState();

  boolean isEmpty();

  boolean contains(Owner owner);

  void clearAll();
}
