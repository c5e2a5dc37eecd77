package unnamed;

import android.util.Log;

import java.io.Writer;

/**
 * A Writer which writes to the log.
 */
@Deprecated
public class LogWriter extends Writer {
    /** Tag used in Log.d calls to identify output from this writer. */
    public final String tag;

    /** Internal buffer to keep track of output. */
    public StringBuilder buffer = new StringBuilder(128);

    /**
     * Creates a new instance that outputs to Log.d with the specified tag identifier.
     *
     * @param tag the tag to identify instance output in the log
     */
    public LogWriter(String tag) {
        this.tag = tag;
    }

    /**
     * Each '\n' logs the current line without the newline. Text after the last newline stays
     * buffered until flush or close.
     */
    @Override
    public void write(char[] buffer, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buffer[offset + i];
            if (c != '\n') {
                this.buffer.append(c);
            } else {
                flushBuffer();
            }
        }
    }

    /**
     * Logs the buffered line, if any, and clears the buffer.
     */
    public final void flushBuffer() {
        // An empty buffer logs nothing, so blank lines are dropped.
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    /**
     * Purges the content of the char buffer to the log.
     */
    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void close() {
        // Closing only flushes. The buffer stays usable afterwards.
        flushBuffer();
    }
}
