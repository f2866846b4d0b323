/**
 * Error subtype that declares no fields or methods of its own.
 */
public class GuardError
extends Error {
}
