/**
 * The token with which the enchantment helper makes its visitors (their own constructors are private).
 */
public final class ModifierHelper$1 {

    ModifierHelper$1() {
    }
}
