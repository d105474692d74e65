/*
 * Background task that runs one command through su and keeps the exit code and combined output in
 * public fields. It returns null, so callers read the results only from those fields after it
 * completes.
 */
package unnamed;

public class RootCommandTask extends AsyncTaskCompat {
    protected String command;
    public int exitCode;
    public StringBuilder output;

    public RootCommandTask() {
        this.exitCode = -1;
        this.output = new StringBuilder();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // params must be a String[] at runtime, or this cast throws.
        String[] commands = (String[]) params;
        // With no arguments or a null first command, nothing runs: exitCode stays -1 and output
        // stays empty.
        if (commands.length > 0 && commands[0] != null) {
            this.command = commands[0];
            // Plain su is used below API 21 or when SELinux is not enforcing. Otherwise su also
            // gets -cn and the u:r:system_app:s0 context as extra arguments.
            if (SdkVersion.getSdkInt() < 21 || !RootUtil.isSelinuxEnforcing()) {
                this.exitCode = RootUtil.runSu(this.command, this.output);
            } else {
                this.exitCode = RootUtil.runSuWithArgs(new String[]{"-cn", "u:r:system_app:s0"}, this.command, this.output);
            }
        }
        return null;
    }
}
