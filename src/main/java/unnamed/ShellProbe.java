package unnamed;

/**
 * Has no members.
 */
final class ShellProbe {}
