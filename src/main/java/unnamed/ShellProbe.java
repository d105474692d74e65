package unnamed;

/**
 * Has no members; the new ShellProbe() calls in RootUtil only create and discard an instance.
 */
final class ShellProbe {}
