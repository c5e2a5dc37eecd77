package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;

/** Stand-in for Play services vision's INativeBarcodeDetector binder interface (vision is not served). */
public interface NativeBarcodeDetector extends IInterface {
    Barcode[] detect(ObjectWrapper frame, zzs metadata) throws RemoteException;
}
