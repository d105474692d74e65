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
    protected final Object doInBackground(Object[] objArr) {
        // objArr must be a String[] at runtime, or this cast throws.
        String[] strArr = (String[]) objArr;
        // Only the first argument is used. A missing or null command leaves exitCode at -1 and
        // output empty.
        if (strArr.length > 0 && strArr[0] != null) {
            this.command = strArr[0];
            // On API 21+ with SELinux enforcing, su is asked through -cn to run the command in the
            // system_app context.
            if (SdkVersion.getSdkInt() < 21 || !RootUtil.isSelinuxEnforcing()) {
                this.exitCode = RootUtil.runSu(this.command, this.output);
            } else {
                this.exitCode = RootUtil.runSuWithArgs(new String[]{"-cn", "u:r:system_app:s0"}, this.command, this.output);
            }
        }
        return null;
    }
}
