package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;

public final class RootUtil {

    /**
     * These caches are never cleared, so each result, including false, lasts for the whole
     * process.
     */
    private static Boolean rootCache;
    private static Boolean selinuxCache;
    private static String[] versionCache;

    static {
        rootCache = null;
        selinuxCache = null;
        versionCache = new String[]{null, null};
    }

    public static synchronized boolean isRooted() {
        if (rootCache == null) {
            String str = Build.TAGS;
            // Build tags containing "test-keys" count as rooted without further probing.
            boolean z = str != null && str.contains("test-keys");
            if (z || hasSuBinary()) {
                rootCache = true;
            } else {
                new ShellProbe();
                rootCache = CommandRunner.runCommand(RootCommand.CHECK_SU_BINARY.commandArgs) != null;
            }
        }
        return rootCache;
    }

    /**
     * True if su exists at any of these fixed paths. An exception from exists() ends the scan with
     * false.
     */
    private static boolean hasSuBinary() {
        try {
            String[] strArr = new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
            for (String file2 : strArr) {
                if (new File(file2).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static synchronized boolean isSelinuxEnforcing() {
        if (selinuxCache == null) {
            int sdkInt = SdkVersion.getSdkInt();
            Boolean valueOf = null;
            // Below API 17 the result is always false.
            if (sdkInt >= 17) {
                if (new File("/sys/fs/selinux/enforce").exists()) {
                    try {
                        InputStream fileInputStream = new FileInputStream("/sys/fs/selinux/enforce");
                        try {
                            // the file holds '1' while SELinux is enforcing
                            valueOf = fileInputStream.read() == 49;
                        } finally {
                            fileInputStream.close();
                        }
                    } catch (Exception e) {
                    }
                }
                // If the file is missing or unreadable, enforcing is assumed from API 19 on and
                // permissive on 17 and 18.
                if (valueOf == null) {
                    valueOf = sdkInt >= 19;
                }
            }
            selinuxCache = valueOf == null ? Boolean.valueOf(false) : valueOf;
        }
        return selinuxCache;
    }

    /**
     * Checks only this one fixed path.
     */
    public static synchronized boolean hasBusyboxBinary() {
        try {
            String[] strArr = new String[]{"/system/xbin/busybox"};
            for (int i = 0; i <= 0; i++) {
                if (new File(strArr[i]).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static synchronized String getBusyboxVersion() {
        String str;
        new ShellProbe();
        ArrayList<String> runCommand = CommandRunner.runCommand(RootCommand.BUSYBOX_VERSION.commandArgs);
        if (runCommand != null && runCommand.size() != 0) {
            // Example: a first line "A B C" yields "B". The result is "err" when the command can't
            // start or prints nothing, and "unknown" with fewer than two tokens.
            String[] split = runCommand.get(0).split("\\s+");
            str = split != null && split.length >= 2 ? split[1] : "unknown";
        } else {
            str = "err";
        }
        return str;
    }

    public static int runSu(String cmd, StringBuilder sBuilder) {
        // No extra su arguments; see runSuWithArgs for the output and exit code rules.
        return runSuWithArgs(null, cmd, sBuilder);
    }

    // Commands separated by "&&" are written to the su shell one per line, followed by "exit".
    public static int runSuWithArgs(String[] args, String cmd, StringBuilder sBuilder) {
        BufferedWriter writer = null;
        BufferedReader reader = null;
        // Stays -1 if su can't start, I/O fails or the wait is interrupted.
        int i = -1;
        Process start = null;
        try {
            if (args != null && args.length != 0) {
                // Example: args {"-cn", "X"} runs su -cn X.
                String[] command = new String[args.length + 1];
                command[0] = "su";
                int index = 1;
                for (String str : args) {
                    command[index] = str;
                    index++;
                }
                // stderr is merged into stdout, so the one reader drains both and the output
                // includes error text.
                start = new ProcessBuilder(command).redirectErrorStream(true).start();
            } else {
                start = new ProcessBuilder("su").redirectErrorStream(true).start();
            }
            StringBuilder stringBuilder = new StringBuilder(128);
            writer = new BufferedWriter(new OutputStreamWriter(start.getOutputStream()));
            // cmd must be non-null; an empty string sends only exit.
            if (cmd.length() > 0) {
                // Pieces keep their surrounding spaces, so "a && b" sends "a " and " b".
                for (String append : cmd.split("&&")) {
                    stringBuilder.append(append).append("\n");
                }
            }
            // The trailing exit ends the shell so waitFor can return.
            stringBuilder.append("exit\n");
            try {
                // A failed write is ignored and the process is still read and waited on.
                writer.write(stringBuilder.toString());
                writer.flush();
            } catch (IOException e) {
            }
            // With a null sBuilder the output is never read.
            if (sBuilder != null) {
                // The caller's builder is cleared first. Lines are joined with "\n" and there is
                // no trailing newline.
                sBuilder.setLength(0);
                reader = new BufferedReader(new InputStreamReader(start.getInputStream()), 1024);
                int i2 = 0;
                while (true) {
                    String readLine = reader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    if (i2 != 0) {
                        sBuilder.append("\n");
                    }
                    sBuilder.append(readLine);
                    i2++;
                }
                reader.close();
            }
            start.waitFor();
            i = start.exitValue();
        } catch (IOException e2) {
        } catch (InterruptedException e3) {
            Thread.currentThread().interrupt();
        } finally {
            if (start != null) {
                start.destroy();
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e4) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e5) {
                }
            }
        }
        return i;
    }

    public static boolean isRootUid() {
        StringBuilder stringBuilder = new StringBuilder(128);
        runSuWithArgs(null, "id", stringBuilder);
        // Counts as root when the output of id under su contains "uid=0", ignoring case.
        return stringBuilder.toString().toLowerCase(Locale.US).contains("uid=0");
    }

    /**
     * The output of id run under su, e.g. "uid=0(root) gid=0(root)"; empty when su gives nothing.
     */
    public static String getRootUser() {
        StringBuilder stringBuilder = new StringBuilder(128);
        runSuWithArgs(null, "id", stringBuilder);
        return stringBuilder.toString();
    }

    public static synchronized String getBinaryVersion(boolean arg) {
        // Slot 0 caches the -V result and slot 1 the -v result.
        int i = arg ? 0 : 1;
        if (versionCache[i] == null) {
            StringBuilder stringBuilder = new StringBuilder(128);
            String[] strArr = new String[]{arg ? "-V" : "-v"};
            // The version flag goes to su itself; the empty cmd means only exit is written.
            runSuWithArgs(strArr, "", stringBuilder);
            String[] split = stringBuilder.toString().split("\n");
            int length = split.length;
            int i2 = 0;
            String str = null;
            while (i2 < length) {
                String line = split[i2];
                // For -V, the first line that parses as a positive int is kept. For -v, the first
                // line containing a dot is kept.
                if (arg) {
                    try {
                        if (Integer.parseInt(line) > 0) {
                            str = line;
                            break;
                        }
                    } catch (NumberFormatException e) {
                    }
                } else if (line.contains(".")) {
                    str = line;
                    break;
                }
                i2++;
            }
            // A null result is stored as null, so the su call is repeated on the next request.
            versionCache[i] = str;
        }
        return versionCache[i];
    }
}
