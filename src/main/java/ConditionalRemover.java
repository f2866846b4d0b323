/*
 * Turns a block state into a Label made of its registry key and a property string. LINKED is left
 * out when World2.flags() is null and the direction is not the default.
 */
import com.google.common.collect.Maps;

import java.util.Map;

public class ConditionalRemover extends ComponentFunction {

   public final ModelListener owner;


   public ConditionalRemover(ModelListener enchantmentOffsetDisplaySpec) {
      this.owner = enchantmentOffsetDisplaySpec;
   }

   @Override
   public Label convert(DataContainer stateDefinition) {
      String[] flags = World2.flags();
      // Removing from this copy leaves the state's own map unchanged and keeps the property order.
      Map imap = Maps.newLinkedHashMap(stateDefinition.asMap());
      Comparable direction = stateDefinition.get(DirectionalBlock.DIRECTION);
      if(flags == null && direction != Direction3.DEFAULT) {
         imap.remove(DirectionalBlock.LINKED);
      }

      return new Label((ResourceLocation)BlockState2.REGISTRY.getKey(stateDefinition.getStorage()), propertiesToString(imap));
   }
}
