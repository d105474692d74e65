/*
 * Runs an external program and collects its standard output line by line. If the program cannot be
 * started it returns null, which RootUtil.isRooted treats as the program being unavailable. A read
 * error ends collection early and keeps the lines read so far.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class CommandRunner {

    public static ArrayList<String> runCommand(String[] command) {
        Process process;
        try {
            // The array goes to exec without a shell, so command[0] must be the program itself.
            process = Runtime.getRuntime().exec(command);
        } catch (Throwable e) {
            // Null, not an empty list, signals a start failure, so callers can tell it apart from
            // a program that printed nothing.
            return null;
        }
        ArrayList<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(line);
            }
            reader.close();
        } catch (Throwable e) {
            try {
                reader.close();
            } catch (Throwable closeError) {
            }
        }
        // The process is destroyed without waiting for it, so its exit code plays no part in the
        // result.
        process.destroy();
        return lines;
    }
}
