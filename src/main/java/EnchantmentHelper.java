import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Reads and writes the enchantments of a stack (its tag's "ench" compound: id to level) and sums or
 * runs what they do through the visitors.
 */
public final class EnchantmentHelper {

    /**
     * One visitor of each kind is reused: every call overwrites its fields, so two calls must not
     * run at once.
     */
    private static final ModifierHelper$1 TOKEN = new ModifierHelper$1();
    private static final IntSumVisitor PROTECTION = new IntSumVisitor(TOKEN);
    private static final FloatSumVisitor DAMAGE = new FloatSumVisitor(TOKEN);
    private static final ObjectVisitor HURT = new ObjectVisitor(TOKEN);
    private static final CallVisitor HIT = new CallVisitor(TOKEN);

    private EnchantmentHelper() {
    }

    /** The enchantments of the stack by id, with their levels. */
    public static Map<Integer, Integer> getEnchantments(ItemStack stack) {
        // LinkedHashMap keeps the tag's key order, which applyModifiers then visits in.
        Map<Integer, Integer> levels = new LinkedHashMap<>();
        // A missing stack, tag or compound gives an empty map; keys must be numeric strings, or
        // parseInt throws.
        if (stack != null && stack.hasTagCompound() && stack.getTagCompound().get("ench") instanceof Collidable) {
            Collidable ench = (Collidable) stack.getTagCompound().get("ench");
            for (String id : ench.getKeySet()) {
                levels.put(Integer.parseInt(id), ((AbstractNumber) ench.get(id)).toInt());
            }
        }
        return levels;
    }

    public static int getEnchantmentLevel(Container4 enchantment, ItemStack stack) {
        // 0 when the stack lacks the enchantment.
        return getEnchantments(stack).getOrDefault(enchantment.id, 0);
    }

    /** Whether the player's held stack has silk touch. */
    public static boolean hasSilkTouch(Player2 player) {
        return getEnchantmentLevel(Container4.SILK_TOUCH, player.inventory.getCurrentItem()) > 0;
    }

    /** The fortune level of the player's held stack. */
    public static int getFortune(Player2 player) {
        return getEnchantmentLevel(Container4.FORTUNE, player.inventory.getCurrentItem());
    }

    /** Puts the enchantment at the level on the stack. */
    public static void addEnchantment(ItemStack stack, Container4 enchantment, int level) {
        if (!stack.hasTagCompound()) {
            stack.setTagCompound(new Collidable());
        }
        // An ench entry of another type is replaced, dropping what it held.
        if (!(stack.getTagCompound().get("ench") instanceof Collidable)) {
            stack.getTagCompound().add("ench", new Collidable());
        }
        ((Collidable) stack.getTagCompound().get("ench")).add(String.valueOf(enchantment.id), new IntProperty(level));
    }

    /** Calls the visitor with each enchantment of the stack and its level. */
    public static void applyModifiers(ModifierVisitor visitor, ItemStack stack) {
        for (Map.Entry<Integer, Integer> entry : getEnchantments(stack).entrySet()) {
            Container4 enchantment = Container4.getById(entry.getKey());
            // Ids with no registered enchantment are skipped.
            if (enchantment != null) {
                visitor.visit(enchantment, entry.getValue());
            }
        }
    }

    /** Protection points that the worn stacks give against the damage (at most 25). */
    public static int getEnchantmentModifierDamage(ItemStack[] worn, DamageSource source) {
        // Reset first, since the visitor keeps the last call's total.
        PROTECTION.total = 0;
        PROTECTION.mapping = source;
        // Empty slots may be null; they add nothing.
        for (ItemStack stack : worn) {
            applyModifiers(PROTECTION, stack);
        }
        // Capped at 25 however many pieces add up.
        return Math.min(PROTECTION.total, 25);
    }

    /** Extra damage the held stack deals to the kind of creature. */
    public static float getModifierForCreature(ItemStack held, TargetType target) {
        DAMAGE.total = 0.0F;
        DAMAGE.field = target;
        applyModifiers(DAMAGE, held);
        return DAMAGE.total;
    }

    /** The wearer was hurt: its worn enchantments act on the attacker. */
    public static void applyThornEnchantments(Entity2 wearer, Entity3 attacker, ItemStack[] worn) {
        HURT.from = wearer;
        HURT.to = attacker;
        for (ItemStack stack : worn) {
            applyModifiers(HURT, stack);
        }
    }

    /** The holder hit the target: the held stack's enchantments act on it. */
    public static void applyArthropodEnchantments(Entity2 holder, Entity3 target, ItemStack held) {
        HIT.from = holder;
        HIT.to = target;
        applyModifiers(HIT, held);
    }

    /** Puts one enchantment, chosen by weight, at a level that grows with the given power. */
    public static ItemStack enchantRandomly(Random random, ItemStack stack, int power) {
        java.util.List<IndexedView> choices = new java.util.ArrayList<>();
        // Every registered enchantment is a candidate, whatever the stack is.
        for (Container4 enchantment : Container4.entries) {
            // power / 6 clamped into the enchantment's range: power 20 gives level 3 unless the
            // range is narrower; power 5 gives 0, raised to the minimum.
            int level = Math.max(enchantment.getMinLevel(), Math.min(enchantment.getMaxLevel(), power / 6));
            choices.add(new IndexedView(enchantment, level));
        }
        IndexedView chosen = (IndexedView) WeightedRandom.getRandomItem(random, choices);
        // Overwrites any level the stack already has for that enchantment.
        addEnchantment(stack, chosen.parent, chosen.index);
        return stack;
    }
}
