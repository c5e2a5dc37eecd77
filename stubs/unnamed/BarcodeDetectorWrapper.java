package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;

/**
 * Stand-in for Play services vision's BarcodeDetector (vision is not served). Its native detector
 * reads QR codes from a frame's luminance plane (the first width x height bytes of NV21) with
 * ZXing.
 */
public class BarcodeDetectorWrapper {
    public final NativeBarcodeDetector nativeDetector = new QrCodeDetector();

    static final class QrCodeDetector implements NativeBarcodeDetector {
        /** Runs in this process: no binder. */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Barcode[] detect(ObjectWrapper frame, zzs metadata) {
            ByteBuffer buffer = ((NativeBarcodeDetector.BufferWrapper) frame).buffer;
            byte[] pixels = new byte[buffer.remaining()];
            buffer.duplicate().get(pixels);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(pixels, metadata.width, metadata.height, 0, 0,
                    metadata.width, metadata.height, false);
            try {
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                return new Barcode[]{new Barcode(text)};
            } catch (ReaderException e) {
                return new Barcode[0];
            }
        }
    }
}
