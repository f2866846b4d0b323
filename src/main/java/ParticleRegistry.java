/**
 * Declares no members, so it holds no state and does nothing itself.
 */
public class ParticleRegistry {}
