/*
 * Builds a Label for a block state, named after the name of its KIND value rather than a registry
 * key. LINKED is also dropped when World2.flags() is null and KIND is not BASE.
 */
import com.google.common.collect.Maps;

import java.util.Map;

public class EnumRemover extends ComponentFunction {

   public final ModelListener owner;


   public EnumRemover(ModelListener enchantmentOffsetDisplaySpec) {
      this.owner = enchantmentOffsetDisplaySpec;
   }

   @Override
   public Label convert(DataContainer stateDefinition) {
      Map imap = Maps.newLinkedHashMap(stateDefinition.asMap());
      String[] flags = World2.flags();
      // KIND is removed so it appears only as the label name, not again in the property string.
      KindBlock.Kind attachface = (KindBlock.Kind)imap.remove(KindBlock.KIND);
      String name = KindBlock.KIND.getName(attachface);
      if(flags == null && KindBlock.Kind.BASE != stateDefinition.get(KindBlock.KIND)) {
         imap.remove(KindBlock.LINKED);
      }

      return new Label(name, propertiesToString(imap));
   }
}
