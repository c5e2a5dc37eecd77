package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A countdown on the main thread: after delayMillis, one tick every tickMillis, each telling the
 * listeners the seconds left, until none are left and it times out.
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
    private long startUptime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            secondsLeft = durationSeconds - elapsedSeconds;
            if (secondsLeft <= 0) {
                running = false;
            } else {
                handler.postAtTime(this, startUptime + delayMillis + (elapsedSeconds + 1) * tickMillis);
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

    /** A duration that is not whole seconds waits its fraction before the first tick. */
    public void setDuration(long millis) {
        setTimeoutSeconds((int) (millis / tickMillis));
        delayMillis = millis % tickMillis;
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
        secondsLeft = durationSeconds;
        startUptime = SystemClock.uptimeMillis();
        handler.postAtTime(tick, startUptime + delayMillis + tickMillis);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
