/*
 * Turns a DataContainer's properties into a Label. The Label's name is either the formatted value
 * of one chosen key or the registry name of the container's storage, with an optional suffix. The
 * Label also carries a string of the remaining properties, with the excluded keys left out. The
 * Builder collects the key, suffix and exclusions and passes its own list to the private
 * constructor.
 */
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilteredKeyTable extends ComponentFunction
{
    private final Describable key;
    private final String suffix;
    private final List excludedKeys;
    
    private FilteredKeyTable(final Describable key, final String suffix, final List excludedKeys) {
        this.key = key;
        this.suffix = suffix;
        this.excludedKeys = excludedKeys;
    }
    
    @Override
    public Label convert(final DataContainer dataContainer) {
        final String[] strings = World2.strings();
        // The LinkedHashMap copy keeps the properties in their original order and lets keys be
        // removed without touching the container's own map.
        final Map linkedHashMap = Maps.newLinkedHashMap(dataContainer.asMap());
        String s3;
        if ((strings != null) || this.key != null) {
            // The key is removed from the copy, so its value appears in the name but not a second
            // time in the property string.
            s3 = this.key.format((Comparable)linkedHashMap.remove(this.key));
        }
        else {
            s3 = ((ResourceLocation)BlockState2.registry.get(dataContainer.getStorage())).toString();
        }
        if ((strings == null) && this.suffix != null) {
            s3 += this.suffix;
        }
        // Removing a key that is absent does nothing, so duplicates or unknown keys in the
        // exclusion list do no harm.
        for (final Describable describable : (List<Describable>)this.excludedKeys) {
            linkedHashMap.remove(describable);
            if (strings != null) {
                break;
            }
        }
        return new Label(s3, propertiesToString(linkedHashMap));
    }
    
    public static class Builder
    {
        private Describable key;
        private String suffix;
        /**
         * The builder creates this list once and build hands over the same reference, so calling
         * addExcluded after build also changes tables already built from this builder.
         */
        private final List excludedKeys;
        
        public Builder() {
            super();
            this.excludedKeys = Lists.newArrayList();
        }
        
        public Builder setKey(final Describable key) {
            this.key = key;
            return this;
        }
        
        public Builder setSuffix(final String suffix) {
            this.suffix = suffix;
            return this;
        }
        
        /**
         * Elements are appended in array order; a null array throws NullPointerException from
         * Collections.addAll.
         */
        public Builder addExcluded(final Describable[] elements) {
            Collections.addAll(this.excludedKeys, elements);
            return this;
        }
        
        public FilteredKeyTable build() {
            return new FilteredKeyTable(this.key, this.suffix, this.excludedKeys);
        }
    }
}
