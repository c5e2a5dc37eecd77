package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A countdown on the main thread: after delayMillis, one tick every tickMillis, each telling the
 * listeners the seconds left (a second begun counts), and a last tick with none left when
 * durationMillis has passed, when it times out.
 */
public class CountdownTimer {
    public interface Listener {
        void onTick(int secondsLeft);

        void onTimeout();
    }

    public long durationMillis;
    public int durationSeconds;
    public int secondsLeft;
    public int elapsedSeconds;
    public long tickMillis = 1000L;
    public long delayMillis;
    /** A listener may remove itself while it is called. */
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private boolean running;
    private int ticks;
    private long startUptime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startUptime;
            long left = Math.max(0L, durationMillis - elapsed);
            elapsedSeconds = (int) (Math.min(elapsed, durationMillis) / 1000L);
            secondsLeft = (int) ((left + 999L) / 1000L);
            if (left == 0L) {
                running = false;
            } else {
                ticks++;
                handler.postAtTime(this, startUptime + Math.min(delayMillis + (ticks + 1) * tickMillis, durationMillis));
            }
            for (Listener listener : listeners) {
                listener.onTick(secondsLeft);
            }
            if (!running) {
                for (Listener listener : listeners) {
                    listener.onTimeout();
                }
            }
        }
    };

    public void setListener(Listener listener) {
        listeners.clear();
        addListener(listener);
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setDuration(long millis) {
        durationSeconds = (int) (millis / 1000L);
        durationMillis = millis;
    }

    public void setTimeoutSeconds(int seconds) {
        durationSeconds = seconds;
        durationMillis = 1000L * seconds;
    }

    /** Starts from the full duration, also when already running. */
    public void start() {
        cancel();
        running = true;
        elapsedSeconds = 0;
        ticks = 0;
        secondsLeft = (int) ((durationMillis + 999L) / 1000L);
        startUptime = SystemClock.uptimeMillis();
        handler.postAtTime(tick, startUptime + Math.min(delayMillis + tickMillis, durationMillis));
    }

    /** Stops it and lets its listeners go, for a new countdown. */
    public void reset() {
        cancel();
        listeners.clear();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
