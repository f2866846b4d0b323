/**
 * The tint that a {@link ColorOption} keeps beside its three colour components; nothing asks it for more.
 */
public interface Formatter {
}
