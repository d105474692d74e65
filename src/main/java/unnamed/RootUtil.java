/*
 * Detects root access and drives su. isRooted and isSelinuxEnforcing compute their answers once
 * and keep them in static fields under the class lock, and getBinaryVersion keeps non-null answers
 * the same way. Each method that talks to su goes through runSuWithArgs. It starts su, writes the
 * command lines followed by exit to su's stdin, collects the merged output and returns su's exit
 * code. runSu, isRootUid, getRootUser and getBinaryVersion differ only in the arguments they pass
 * and how they read the output.
 */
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

    private static Boolean rootCache;
    private static Boolean selinuxCache;
    /**
     * Slot 0 holds the answer for -V and slot 1 the answer for -v. Both start null, meaning not
     * yet found.
     */
    private static String[] versionCache;

    static {
        rootCache = null;
        selinuxCache = null;
        versionCache = new String[]{null, null};
    }

    public static synchronized boolean isRooted() {
        if (rootCache == null) {
            String tags = Build.TAGS;
            // Test-keys builds and any su file in the known paths count as rooted without running
            // anything.
            boolean testKeys = tags != null && tags.contains("test-keys");
            if (testKeys || hasSuBinary()) {
                rootCache = true;
            } else {
                // Only whether which could be started counts here: runCommand returns null only
                // when exec fails, and the output lines are not examined.
                rootCache = CommandRunner.runCommand(RootCommand.CHECK_SU_BINARY.commandArgs) != null;
            }
        }
        return rootCache;
    }

    /**
     * Checks each listed path with File.exists. A SecurityException or other failure while
     * checking gives false.
     */
    private static boolean hasSuBinary() {
        try {
            String[] paths = new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
            for (String path : paths) {
                if (new File(path).exists()) {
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
            Boolean enforcing = null;
            // Below API 17 enforcing stays null and becomes false at the end.
            if (sdkInt >= 17) {
                if (new File("/sys/fs/selinux/enforce").exists()) {
                    try {
                        InputStream in = new FileInputStream("/sys/fs/selinux/enforce");
                        try {
                            // the file holds '1' while SELinux is enforcing
                            enforcing = in.read() == '1';
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                    }
                }
                if (enforcing == null) {
                    // Without a readable flag the SDK level decides: for example, API 18 gives
                    // false and API 19 gives true.
                    enforcing = sdkInt >= 19;
                }
            }
            selinuxCache = enforcing == null ? Boolean.valueOf(false) : enforcing;
        }
        return selinuxCache;
    }

    /**
     * Checks the single listed busybox path. Unlike isRooted, it does not cache the answer.
     */
    public static synchronized boolean hasBusyboxBinary() {
        try {
            String[] paths = new String[]{"/system/xbin/busybox"};
            for (int i = 0; i <= 0; i++) {
                if (new File(paths[i]).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static synchronized String getBusyboxVersion() {
        String version;
        ArrayList<String> lines = CommandRunner.runCommand(RootCommand.BUSYBOX_VERSION.commandArgs);
        if (lines != null && lines.size() != 0) {
            // For a first line such as "BusyBox v1.0 build", splitting on whitespace gives "v1.0".
            // A line with only one token gives "unknown", and a start failure or empty output
            // gives "err".
            String[] split = lines.get(0).split("\\s+");
            version = split != null && split.length >= 2 ? split[1] : "unknown";
        } else {
            version = "err";
        }
        return version;
    }

    /**
     * Runs su with no extra arguments; see runSuWithArgs for how cmd is written and what is
     * returned.
     */
    public static int runSu(String cmd, StringBuilder sBuilder) {
        return runSuWithArgs(null, cmd, sBuilder);
    }

    // Commands separated by "&&" are written to the su shell one per line, followed by "exit".
    public static int runSuWithArgs(String[] args, String cmd, StringBuilder sBuilder) {
        BufferedWriter writer = null;
        BufferedReader reader = null;
        int exitCode = -1;
        Process process = null;
        try {
            if (args != null && args.length != 0) {
                // Builds "su" followed by args, e.g. {"-v"} becomes {"su", "-v"}.
                String[] command = new String[args.length + 1];
                command[0] = "su";
                int index = 1;
                for (String arg : args) {
                    command[index] = arg;
                    index++;
                }
                // stderr is merged into stdout, so error text ends up in sBuilder along with
                // normal output.
                process = new ProcessBuilder(command).redirectErrorStream(true).start();
            } else {
                process = new ProcessBuilder("su").redirectErrorStream(true).start();
            }
            StringBuilder input = new StringBuilder(128);
            writer = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
            if (cmd.length() > 0) {
                // Pieces are not trimmed: "a && b" writes "a " and " b" on separate lines. An
                // empty cmd writes only exit.
                for (String piece : cmd.split("&&")) {
                    input.append(piece).append("\n");
                }
            }
            // The trailing exit ends the su shell once the commands finish, so readLine reaches
            // end of stream and waitFor returns.
            input.append("exit\n");
            try {
                writer.write(input.toString());
                writer.flush();
            } catch (IOException e) {
            }
            // Output is drained before waitFor so su is not blocked on a full output pipe. With a
            // null sBuilder the output is not read at all.
            if (sBuilder != null) {
                sBuilder.setLength(0);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                int lineCount = 0;
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined with "\n" and no trailing newline, so "a\nb\n" from su
                    // becomes "a\nb".
                    if (lineCount != 0) {
                        sBuilder.append("\n");
                    }
                    sBuilder.append(line);
                    lineCount++;
                }
                reader.close();
            }
            process.waitFor();
            exitCode = process.exitValue();
        } catch (IOException e) {
        } catch (InterruptedException e) {
            // Restores the interrupt flag that waitFor cleared, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every path, so su is killed if reading or waiting failed partway.
            if (process != null) {
                process.destroy();
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
        return exitCode;
    }

    public static boolean isRootUid() {
        StringBuilder output = new StringBuilder(128);
        runSuWithArgs(null, "id", output);
        // Lower-casing first makes a match on "UID=0" count too.
        return output.toString().toLowerCase(Locale.US).contains("uid=0");
    }

    /**
     * The output of id run under su, e.g. "uid=0(root) gid=0(root)"; empty when su gives nothing.
     */
    public static String getRootUser() {
        StringBuilder output = new StringBuilder(128);
        runSuWithArgs(null, "id", output);
        return output.toString();
    }

    public static synchronized String getBinaryVersion(boolean arg) {
        // true selects -V and slot 0; false selects -v and slot 1.
        int slot = arg ? 0 : 1;
        if (versionCache[slot] == null) {
            StringBuilder output = new StringBuilder(128);
            String[] suArgs = new String[]{arg ? "-V" : "-v"};
            // The empty command writes only exit, so su just reports its version and quits.
            runSuWithArgs(suArgs, "", output);
            String[] split = output.toString().split("\n");
            int length = split.length;
            int index = 0;
            String version = null;
            while (index < length) {
                String line = split[index];
                if (arg) {
                    try {
                        // With -V, the first line that parses as a positive integer wins: "0" and
                        // non-numbers are skipped.
                        if (Integer.parseInt(line) > 0) {
                            version = line;
                            break;
                        }
                    } catch (NumberFormatException e) {
                    }
                } else if (line.contains(".")) {
                    version = line;
                    break;
                }
                index++;
            }
            // A null result leaves the slot empty, so the su query runs again on the next call.
            versionCache[slot] = version;
        }
        return versionCache[slot];
    }
}
