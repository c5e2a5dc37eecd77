/*
 * Decodes one camera frame for barcodes on the calling thread and reports a scanned session code
 * on the scanner's main handler. The raw bytes are wrapped as a frame with the scanner's width and
 * height and passed to the native detector. The results are keyed by the hash of their rawValue,
 * one entry is picked, and if its value starts with "c:" the rest is stored as the callback
 * owner's sessionId.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;

import java.nio.ByteBuffer;
import java.util.Objects;

public class BarcodeDecodeTask implements Runnable {

    public final BarcodeScanner detector;
    public final byte[] imageData;
    public final BarcodeScanner.Callback callback;

    public BarcodeDecodeTask(BarcodeScanner detector, byte[] data, BarcodeScanner.Callback callback) {
        this.detector = detector;
        this.imageData = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        FrameData frame = new FrameData(null);
        ByteBuffer buffer = ByteBuffer.wrap(imageData);
        int width = detector.width;
        int height = detector.height;

        if (buffer == null) {
            throw new IllegalArgumentException("Null image data supplied.");
        }
        // The buffer must hold at least one byte per pixel, so 640x480 needs 307200 bytes, and a
        // smaller buffer throws.
        if (buffer.capacity() >= width * height) {
            frame.data = buffer;
            FrameData.Metadata metadata = frame.metadata;
            metadata.width = width;
            metadata.height = height;
            BarcodeDetectorWrapper wrapper = detector.barcodeDetector;
            // Metadata for the native call: the frame's size, with rotation, id and timestamp all
            // 0.
            zzs frameMetadata = new zzs();
            FrameData.Metadata source = frame.metadata;
            frameMetadata.width = source.width;
            frameMetadata.height = source.height;
            frameMetadata.rotation = 0;
            frameMetadata.id = 0;
            frameMetadata.timestampMillis = 0L;
            ByteBuffer data = frame.data;
            NativeBarcodeDetector nativeDetector = wrapper.nativeDetector;
            Objects.requireNonNull(data, "null reference");
            final Barcode[] barcodes = nativeDetector.detect(data, frameMetadata);
            SparseArray<Barcode> sparseArray = new SparseArray<>(barcodes.length);
            for (Barcode barcode : barcodes) {
                // Keyed by the hash of rawValue. A barcode with an equal hash replaces the earlier one,
                // and entries are ordered by key.
                sparseArray.append(barcode.rawValue.hashCode(), barcode);
            }

            if (sparseArray.size() > 0) {
                // The first entry in key order with the "c:" prefix, else index 0, the smallest key.
                int index = 0;
                // When no entry before the last has the prefix, the loop stops at the last index,
                // the largest key. For example, with three entries and none prefixed, index ends
                // at 2.
                while (index < sparseArray.size() - 1 && !sparseArray.valueAt(index).rawValue.startsWith("c:")) {
                    index++;
                }
                final Barcode first = sparseArray.valueAt(index);
                detector.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        BarcodeScanner.Callback callback = BarcodeDecodeTask.this.callback;
                        String code = first.rawValue;
                        // The callback must be a CodeScanCallback, and the cast happens on the
                        // main thread.
                        CodeScanCallback scanCallback = (CodeScanCallback) callback;

                        // A pick without the prefix changes nothing, while "c:42" stores "42".
                        if (ChatUtils.isNotEmpty(code) && code.startsWith("c:")) {
                            scanCallback.owner.sessionId = code.substring(2);
                        }
                    }
                });
            }
        } else {
            throw new IllegalArgumentException("Invalid image data size.");
        }
    }
}
