package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: after delayMillis, one tick every tickMillis, each telling the
 * listener the seconds left, until none are left and it times out.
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
    private Listener listener;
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
            if (listener != null) {
                listener.onTick(secondsLeft);
                // a listener may leave in onTick
                if (!running && listener != null) {
                    listener.onTimeout();
                }
            }
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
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
