/**
 * Contract that turns an ItemStack into a Label; implementations choose the mapping.
 */
public interface BlockMapper {

    Label map(ItemStack stack);
}
