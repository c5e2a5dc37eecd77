// Stand-in for the Play services measurement log (play-services-measurement, not served): writes each
// message to the Android log under its level and keeps it in `messages`.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DiagnosticLogger {
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public final Level debug = new Level(Log.DEBUG), verbose = new Level(Log.VERBOSE);
    public final Level warning = new Level(Log.WARN), error = new Level(Log.ERROR);

    public final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... values) {
            String line = values.length == 0 ? message : message + ": " + Arrays.toString(values);
            messages.add(line);
            Log.println(priority, "Measurement", line);
        }
    }
}
