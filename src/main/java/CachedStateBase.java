/*
 * Memoizes four values derived from a block state: light level, flags, weight and a mapped
 * resource name. It also cycles a property to its next value and renders the state as a name
 * followed by its properties. Each getter first reads World2.getStrings(). When that is non-null,
 * the getter returns the stored field without computing anything. Otherwise the value is computed
 * on the first call, while the field still holds its sentinel, and stored for later calls.
 */
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map.Entry;

public abstract class CachedStateBase implements DataContainer {
  private static final Joiner commaJoiner = Joiner.on(',');

  /**
   * Formats one property entry as name=value using the key's getName; a null entry becomes the
   * empty string.
   */
  private static final Function entryFormatter = new Function<Entry<Describable, Comparable>, String>() {
    @Override
    public String apply(Entry<Describable, Comparable> entry) {
      if (entry == null) {
        return "";
      }

      return entry.getKey().getName() + "=" + entry.getValue();
    }
  };

  /**
   * -1 marks light level, flags and weight as not yet computed; a computed negative result leaves
   * the sentinel in place, so it is recomputed on every call.
   */
  private int cachedLightLevel = -1;
  private int cachedFlags = -1;
  private int cachedWeight = -1;
  /**
   * null marks the mapped name as not yet computed.
   */
  private ResourceLocation cachedState = null;

  /**
   * With getStrings() non-null, break done skips to returning the field even if it is still -1.
   * With it null and the field negative, break compute computes and stores the value, then returns
   * it. Otherwise the stored value is returned directly; e.g. a first call storing 7 makes later
   * calls return 7 without recomputing.
   */
  public int getLightLevel() {
    String[] strings = World2.getStrings();

    int value;
    done: {
      WrappedException error;
      compute: {
        try {
          value = this.cachedLightLevel;
          if (strings != null) {
            break done;
          }

          if (value < 0) {
            break compute;
          }
        } catch (WrappedException e) {
          error = e;

          try {
            throw asError(error);
          } catch (WrappedException rethrown) {
            error = rethrown;
          }

          WrappedException thrown = error;
          throw asError(thrown);
        }

        value = this.cachedLightLevel;
        return value;
      }

      try {
        this.cachedLightLevel = BlockState2.computeLightLevel(this.getStorage());
      } catch (WrappedException e) {
        error = e;
        throw asError(error);
      }
    }

    value = this.cachedLightLevel;
    return value;
  }

  /**
   * Same cache-or-compute flow as getLightLevel.
   */
  public int getFlags() {
    String[] strings = World2.getStrings();

    int value;
    done: {
      WrappedException error;
      compute: {
        try {
          value = this.cachedFlags;
          if (strings != null) {
            break done;
          }

          if (value < 0) {
            break compute;
          }
        } catch (WrappedException e) {
          error = e;

          try {
            throw asError(error);
          } catch (WrappedException rethrown) {
            error = rethrown;
          }

          WrappedException thrown = error;
          throw asError(thrown);
        }

        value = this.cachedFlags;
        return value;
      }

      try {
        // Unlike the light level, flags are computed from this whole state rather than from its
        // storage.
        this.cachedFlags = BlockState2.computeFlags(this);
      } catch (WrappedException e) {
        error = e;
        throw asError(error);
      }
    }

    value = this.cachedFlags;
    return value;
  }

  public int getWeight() {
    String[] strings = World2.getStrings();

    int value;
    done: {
      WrappedException error;
      compute: {
        try {
          value = this.cachedWeight;
          if (strings != null) {
            break done;
          }

          if (value < 0) {
            break compute;
          }
        } catch (WrappedException e) {
          error = e;

          try {
            throw asError(error);
          } catch (WrappedException rethrown) {
            error = rethrown;
          }

          WrappedException thrown = error;
          throw asError(thrown);
        }

        value = this.cachedWeight;
        return value;
      }

      try {
        // Weight is computed by the storage object, which receives this state as its argument.
        this.cachedWeight = this.getStorage().computeWeight(this);
      } catch (WrappedException e) {
        error = e;
        throw asError(error);
      }
    }

    value = this.cachedWeight;
    return value;
  }

  /**
   * Same flow as the int getters, with null instead of -1 as the not-computed marker; a mapName
   * result of null is recomputed on each call.
   */
  public ResourceLocation getCachedState() {
    String[] strings = World2.getStrings();

    ResourceLocation state;
    done: {
      WrappedException error;
      compute: {
        try {
          state = this.cachedState;
          if (strings != null) {
            break done;
          }

          if (state == null) {
            break compute;
          }
        } catch (WrappedException e) {
          error = e;

          try {
            throw asError(error);
          } catch (WrappedException rethrown) {
            error = rethrown;
          }

          WrappedException thrown = error;
          throw asError(thrown);
        }

        state = this.cachedState;
        return state;
      }

      try {
        // The cast requires nameMapper to return a ResourceLocation here; any other type throws
        // ClassCastException and nothing is cached.
        this.cachedState = (ResourceLocation) BlockState2.nameMapper.mapName(this.getStorage());
      } catch (WrappedException e) {
        error = e;
        throw asError(error);
      }
    }

    state = this.cachedState;
    return state;
  }

  @Override
  public DataContainer cycle(Describable property) {
    // Sets the property to the value after its current one, wrapping from last to first; e.g.
    // values [north, south, east] with current east gives north.
    return this.with(property, (Comparable) findEqualElement(property.getValues(), this.get(property)));
  }

  // Returns the element following the one equal to the given element, wrapping around to the first.
  public static Object findEqualElement(Collection collection, Object element) {
    // Trace for [a, b, c] with null getStrings(): element b matches and hasNext is true, so c is
    // returned; element c matches on the last item and hasNext is false, so the collection's first
    // element a is returned.
    String[] strings = World2.getStrings();
    Iterator iterator = collection.iterator();

    while (iterator.hasNext()) {
      boolean matched = iterator.next().equals(element);

      while (matched) {
        Object result;
        try {
          result = iterator;
          if (strings != null) {
            return result;
          }

          matched = ((Iterator) result).hasNext();
          if (strings != null) {
            continue;
          }
        } catch (WrappedException e) {
          throw asError(e);
        }

        try {
          if (matched) {
            return iterator.next();
          }
        } catch (WrappedException e) {
          throw asError(e);
        }

        result = collection.iterator().next();
        return result;
      }
    }

    // Reached only when nothing matched, so the iterator is exhausted and next() throws
    // NoSuchElementException under the Iterator contract; an empty collection ends here too.
    return iterator.next();
  }

  @Override
  public String toString() {
    // Appends the mapped storage name, then, unless getStrings() is non-null or asMap() is empty,
    // appends every property as name=value joined by commas, e.g. the name followed directly by
    // facing=north,lit=true, since the appends around the list add no characters.
    String[] strings = World2.getStrings();
    StringBuilder sb = new StringBuilder();

    StringBuilder result;
    done:
    {
      WrappedException error;
      noProperties:
      {
        try {
          result = sb.append(BlockState2.nameMapper.mapName(this.getStorage()));
          if (strings != null) {
            break done;
          }

          if (this.asMap().isEmpty()) {
            break noProperties;
          }

          sb.append("");
          commaJoiner.appendTo(sb, Iterables.transform(this.asMap().entrySet(), entryFormatter));
          sb.append("");
        } catch (WrappedException e) {
          error = e;

          try {
            throw asError(error);
          } catch (WrappedException rethrown) {
            error = rethrown;
          }

          WrappedException thrown = error;
          throw asError(thrown);
        }
      }

      result = sb;
    }

    return result.toString();
  }

  public ImmutableTable getTable() {
    return null;
  }

  /**
   * Returns its argument unchanged, so each throw of asError(e) rethrows the original exception.
   */
  private static WrappedException asError(WrappedException e) {
    return e;
  }
}
