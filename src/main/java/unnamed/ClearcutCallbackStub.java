/*
 * Receives Binder calls for a clearcut logging callback and turns them into local results.
 * onTransact lets Binder handle its own codes and checks the interface token on the rest. It then
 * unpacks the arguments by code: code 1 delivers a Status to a LogResultListener's result holder,
 * codes 2 to 9 read their arguments and throw UnsupportedOperationException, and other codes
 * report the call as unhandled. The constructor registers the stub under its descriptor, which is
 * the token the check compares against.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.zzl;
import com.google.android.gms.internal.clearcut.zzc;

public class ClearcutCallbackStub extends Binder implements IInterface {
    /**
     * Returns true when the call was handled and false for codes it does not know, as Binder
     * expects.
     */
    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean hasTransact = false;
        // Codes above LAST_CALL_TRANSACTION are Binder's own, so only those reach the superclass.
        // A true result from it ends the method before the switch.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            hasTransact = super.onTransact(code, parcel, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // stub's descriptor, so mismatched calls never reach the switch.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (hasTransact) {
            return true;
        }
        // The cast requires this stub to always be a clearcut callback (zzl), and code 1 further
        // requires a LogResultListener.
        zzl callback = (zzl) this;
        switch (code) {
            case 1:
                // The result holder is completed with whatever Status the remote side wrote,
                // success or failure. The case then leaves the switch and returns true.
                Status status = zzc.zza(parcel, Status.CREATOR);
                ((LogResultListener) callback).resultHolder.setResult(status);
                break;
            case 2:
                // Codes 2 to 9 consume their arguments from the parcel before throwing, so none of
                // them completes a result here.
                Status status2 = zzc.zza(parcel, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 3:
                Status status3 = zzc.zza(parcel, Status.CREATOR);
                parcel.readLong();
                throw new UnsupportedOperationException();
            case 4:
                Status status4 = zzc.zza(parcel, Status.CREATOR);
                throw new UnsupportedOperationException();
            case 5:
                Status status5 = zzc.zza(parcel, Status.CREATOR);
                parcel.readLong();
                throw new UnsupportedOperationException();
            case 6:
                Status status6 = zzc.zza(parcel, Status.CREATOR);
                zze[] entries = parcel.createTypedArray(zze.CREATOR);
                throw new UnsupportedOperationException();
            case 7:
                DataHolder dataHolder = zzc.zza(parcel, DataHolder.CREATOR);
                throw new UnsupportedOperationException();
            case 8:
                Status status7 = zzc.zza(parcel, Status.CREATOR);
                com.google.android.gms.clearcut.zzc entry = zzc.zza(parcel, com.google.android.gms.clearcut.zzc.CREATOR);
                throw new UnsupportedOperationException();
            case 9:
                Status status8 = zzc.zza(parcel, Status.CREATOR);
                com.google.android.gms.clearcut.zzc entry2 = zzc.zza(parcel, com.google.android.gms.clearcut.zzc.CREATOR);
                throw new UnsupportedOperationException();
            default:
                // Returning false tells Binder this code was not handled.
                return false;
        }
        return true;
    }

    public ClearcutCallbackStub(String descriptor) {
        // attachInterface stores this object and its descriptor. getInterfaceDescriptor later
        // returns that descriptor for the token check in onTransact.
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        // The stub is its own binder, so local callers get this same object.
        return this;
    }
}
