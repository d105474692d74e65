package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class CommandRunner {

    /**
     * Returns null only if the process cannot start. Otherwise it returns the stdout lines, which
     * may be empty or only those read before an error.
     */
    public static ArrayList<String> runCommand(String[] strArr) {
        Process exec;
        try {
            // The array goes to exec without a shell, so strArr[0] must be the program itself.
            exec = Runtime.getRuntime().exec(strArr);
        } catch (Throwable th) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                arrayList.add(readLine);
            }
            bufferedReader.close();
        } catch (Throwable th2) {
            try {
                bufferedReader.close();
            } catch (Throwable th3) {
            }
        }
        exec.destroy();
        return arrayList;
    }
}
