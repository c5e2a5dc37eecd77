/*
 * Binder client stub for a remote barcode detector. detect packs its arguments into a Parcel,
 * passes it through zzB with code 1 over the IBinder given at construction, and reads the reply as
 * a Barcode array.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;

public final class NativeBarcodeDetectorProxy extends zza implements NativeBarcodeDetector {
    public NativeBarcodeDetectorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }

    @Override
    public final Barcode[] detect(ObjectWrapper objectWrapper, zzs metadata) throws RemoteException {
        Parcel data = zza();
        // The wrapper is written before the metadata, and the receiving side must read them in
        // that same order.
        zzc.zzf(data, objectWrapper);
        zzc.zzd(data, metadata);
        Parcel reply = zzB(1, data);
        Barcode[] barcodes = reply.createTypedArray(Barcode.CREATOR);
        // The reply parcel is recycled once the array has been read; a RemoteException propagates
        // to the caller.
        reply.recycle();
        return barcodes;
    }
}
