/*
 * Finds and caches the current process name by reading the first line of /proc/<pid>/cmdline,
 * keeping both the pid and the name in static fields shared by all callers.
 */
package unnamed;

import android.os.StrictMode;

import androidx.annotation.RecentlyNullable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

public class ProcessInfo {

    public static int pid;

    @Nullable
    public static String processName;

    /**
     * Opens the file with StrictMode disk reads allowed on this thread, restoring the previous
     * policy in finally even when opening fails.
     */
    public static BufferedReader makeBufferedReaderForURI(String path) throws FileNotFoundException {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(path));
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
    /**
     * Gets the name of the current process.
     */
    @RecentlyNullable
    public static String getProcessName() {
        // A null name is not cached, so a failed read is retried on the next call.
        if (processName == null) {
            // 0 marks the pid as not yet fetched.
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            int currentPid = pid;
            String name = null;
            BufferedReader bufferedReader = null;
            if (currentPid > 0) {
                // False once the reader has been dealt with after a failed read.
                boolean needsClosing = true;
                try {
                    bufferedReader = makeBufferedReaderForURI(new StringBuilder(25).append("/proc/").append(currentPid).append("/cmdline").toString());
                    // cmdline separates arguments with NUL bytes rather than newlines; trim strips
                    // the trailing NUL because it is below space, so "com.app\0" yields "com.app".
                    String readLine = bufferedReader.readLine();
                    // An empty file makes readLine return null; the resulting NullPointerException
                    // is not an IOException, so the Throwable branch closes the reader and
                    // rethrows it.
                    Objects.requireNonNull(readLine, "null reference");
                    name = readLine.trim();
                } catch (IOException ignored) {
                    // An I/O failure is treated as an unknown name: the reader is closed here and
                    // name stays null.
                    needsClosing = false;
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignoredOnClose) {
                        }
                    }
                } catch (Throwable throwable) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignoredOnClose) {
                        }
                    }
                    throw throwable;
                }
                if (needsClosing) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            processName = name;
        }
        return processName;
    }
}
