package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;

import java.nio.ByteBuffer;

/** Stand-in for Play services vision's INativeBarcodeDetector binder interface (vision is not served). */
public interface NativeBarcodeDetector extends IInterface {
    Barcode[] detect(ObjectWrapper frame, zzs metadata) throws RemoteException;

    /** The detector handle's call: the frame's bytes go wrapped; a failed call finds nothing. */
    default Barcode[] detect(ByteBuffer data, zzs metadata) {
        try {
            return detect(new BufferWrapper(data), metadata);
        } catch (RemoteException e) {
            return new Barcode[0];
        }
    }

    /** A frame's bytes wrapped for the detector (IObjectWrapper around a ByteBuffer). */
    final class BufferWrapper extends ObjectWrapper.ObjectWrapperStub {
        public final ByteBuffer buffer;

        public BufferWrapper(ByteBuffer buffer) {
            this.buffer = buffer;
        }
    }
}
