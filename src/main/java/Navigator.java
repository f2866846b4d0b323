/*
 * Pages a Navigable's nodes through nine slots: itemAt maps a slot to a node, a scroll control,
 * the anchor or the EMPTY placeholder, starting each page at offset times 6. moveTo selects a
 * slot, and picking the selected slot again applies it if ready. replaceSource pushes a saved
 * state of source, nine-slot snapshot and index onto history, then switches source and resets
 * index and offset. release hands the navigator to its handler. When World2.flags() is non-null,
 * itemAt uses the offset as slot with 7 as anchor, and snapshot returns an empty list.
 */
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class Navigator {

   private static final ChunkEventListener AT = new AtAnchor(null);
   private static final ChunkEventListener BEFORE = new OffsetAnchor(-1, true);
   private static final ChunkEventListener AFTER = new OffsetAnchor(1, true);
   private static final ChunkEventListener BETWEEN = new OffsetAnchor(1, false);
   /**
    * Never ready, so moveTo never applies it; moveTo compares against it by identity.
    */
   public static final ChunkEventListener EMPTY = new ChunkEventListener() {
      @Override
      public void apply(Navigator navc) {
      }

      @Override
      public ValueNode createValue() {
         return new LiteralText("");
      }

      @Override
      public boolean isReady() {
         return false;
      }

      @Override
      public void onLightUpdate(float mouseX, int mouseY) {
      }
   };
   private final Handler handler;
   private final List history = Lists.newArrayList();
   private Navigable source;
   private int index;
   private int offset;


   public Navigator(Handler handler) {
      this.handler = handler;
      this.source = new ListNavigable();
      // Index -1 means nothing is selected.
      this.index = -1;
   }

   public ChunkEventListener itemAt(int idx) {
      String[] flags = World2.flags();
      // six entries per page; slot 0 scrolls back, slot 7 scrolls forward, slot 8 is the anchor
      int pos = idx + this.offset * 6;
      int slot;
      int anchorSlot;
      if(flags != null) {
         slot = this.offset;
         anchorSlot = 7;
      } else {
         if(this.offset > 0 && idx == 0) {
            return BEFORE;
         }

         slot = idx;
         if(slot == 7) {
            // E.g. with offset 0, pos is 7: ten nodes give AFTER, five give BETWEEN.
            return pos < this.source.getNodes().size()? AFTER:BETWEEN;
         }

         anchorSlot = 8;
      }

      if(slot == anchorSlot) {
         return AT;
      }

      // Only a negative idx gets here, such as index -1 with offset 0 through current.
      if(flags == null && pos < 0) {
         return EMPTY;
      }

      // Null entries and positions past the end both map to EMPTY.
      return pos < this.source.getNodes().size()? (ChunkEventListener)Objects.firstNonNull(this.source.getNodes().get(pos), EMPTY):EMPTY;
   }

   public List snapshot() {
      List rets = Lists.newArrayList();
      String[] flags = World2.flags();

      // Slots 0 through 8, nine entries.
      for(int i = 0; i <= 8; ++i) {
         if(flags != null) {
            break;
         }

         rets.add(this.itemAt(i));
      }

      return rets;
   }

   public ChunkEventListener current() {
      return this.itemAt(this.index);
   }

   public Navigable getSource() {
      return this.source;
   }

   public void moveTo(int rawIndex) {
      String[] flags = World2.flags();
      ChunkEventListener newSpin = this.itemAt(rawIndex);
      // Empty slots cannot be selected; the index stays unchanged.
      if(newSpin == EMPTY) {
         return;
      }

      // selecting the already selected entry activates it
      if(flags == null && this.index == rawIndex && newSpin.isReady()) {
         newSpin.apply(this);
         return;
      }

      // A first pick only selects; a second pick on the same slot applies it.
      this.index = rawIndex;
   }

   public void release() {
      this.handler.handle(this);
   }

   public int getIndex() {
      return this.index;
   }

   public void replaceSource(Navigable other) {
      // The state saved is the one from before the switch, so history holds the previous source.
      this.history.add(this.saveState());
      this.source = other;
      this.index = -1;
      this.offset = 0;
   }

   public ListenerList saveState() {
      return new ListenerList(this.source, this.snapshot(), this.index);
   }

   public int getOffset() {
      return this.offset;
   }

   /**
    * Static setter that returns the value it stored.
    */
   public static int setOffset(Navigator navigator, int offset) {
      navigator.offset = offset;
      return offset;
   }


}
