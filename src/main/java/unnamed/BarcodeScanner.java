package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the QR code detector (BarcodeDecodeTask) on frames of width x height, off the main thread,
 * and reports on the main thread.
 */
public class BarcodeScanner {
    public volatile int width;
    public volatile int height;
    public final BarcodeDetectorWrapper barcodeDetector = new BarcodeDetectorWrapper();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BarcodeScanner(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public interface Callback {
    }
}
