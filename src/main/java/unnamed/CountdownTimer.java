package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A countdown on the main thread: after start() its listeners get onTick(seconds left) each second
 * and onTimeout() once the duration has passed; elapsedSeconds counts the whole seconds gone.
 */
public class CountdownTimer {
    public interface Listener {
        void onTick(int secondsLeft);

        void onTimeout();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Listener> listeners = new LinkedHashSet<>();
    public long durationMillis;
    public int elapsedSeconds;
    private long startTime;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            elapsedSeconds = (int) (elapsed / 1000);
            if (elapsed >= durationMillis) {
                running = false;
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onTimeout();
                }
                return;
            }
            for (Listener l : new ArrayList<>(listeners)) {
                l.onTick((int) ((durationMillis - elapsed + 999) / 1000));
            }
            handler.postDelayed(this, Math.min(1000L, durationMillis - elapsed));
        }
    };

    public void setDuration(long millis) {
        durationMillis = millis;
    }

    public void setTimeoutSeconds(int seconds) {
        setDuration(seconds * 1000L);
    }

    public void setListener(Listener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        handler.removeCallbacks(tick);
        running = true;
        elapsedSeconds = 0;
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(tick, Math.min(1000L, durationMillis));
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
