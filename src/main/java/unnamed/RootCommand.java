/*
 * Fixed argument arrays that CommandRunner passes directly to exec, each naming its program by
 * absolute path.
 */
package unnamed;

enum RootCommand {
    CHECK_SU_BINARY(new String[]{"/system/xbin/which", "su"}),
    CHECK_UID(new String[]{"/system/bin/id"}),
    BUSYBOX_VERSION(new String[]{"/system/xbin/busybox"});

    String[] commandArgs;

    private RootCommand(String[] commandArgs) {
        this.commandArgs = commandArgs;
    }
}
