package unnamed;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.zzl;

/**
 * Stand-in for Play services clearcut's package-private log-event callback (internal.clearcut
 * zzg/zzi): the Status the service reports for a logged event completes the pending log call; the
 * other callbacks are not for this call and are refused, as ClearcutCallbackStub refuses them.
 */
public final class LogResultListener extends ClearcutCallbackStub implements zzl {
    public final BasePendingResult<Status> resultHolder;

    public LogResultListener(BasePendingResult<Status> resultHolder) {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
        this.resultHolder = resultHolder;
    }

    @Override
    public void zza(Status status) {
        resultHolder.setResult(status);
    }

    @Override
    public void zzb(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zza(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zza(Status status, zzc entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzb(Status status, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzb(Status status, zzc entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zza(Status status, zze[] entries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zza(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }
}
