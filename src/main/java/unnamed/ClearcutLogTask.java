/*
 * StatusPendingResult task that, when run against a zzj client, prepares the zze logger and passes
 * it with a LogResultListener to the client's service. Before that call, it fills the zzaa event's
 * zzbjp from the zzt producer when that array is empty, then writes zzaa into a byte array that is
 * stored in zzah. A RuntimeException in either step ends the task with a DEVELOPER_ERROR status,
 * and the service is not called.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.zzfz;
import com.google.android.gms.internal.clearcut.zzha;
import com.google.android.gms.internal.clearcut.zzj;
import com.google.android.gms.internal.clearcut.zzn;

public final class ClearcutLogTask extends StatusPendingResult<Status, zzj> {
  public final zze clearcutLogger;

  public ClearcutLogTask(zze clearcutLogger, GoogleApiClient apiClient) {
    super(ClearcutLogger.API, apiClient);
    this.clearcutLogger = clearcutLogger;
  }

  @Override
  public final Status createFailedResult(Status status) {
    return status;
  }

  @Override
  public final void doExecute(zzj client) throws RemoteException {
    LogResultListener listener = new LogResultListener(this);

    try {
      zze logger = this.clearcutLogger;
      ClearcutLogger.zzb producer = logger.zzt;
      if (producer != null) {
        zzha event = logger.zzaa;
        // Only an empty zzbjp is replaced, so a value already set on the event is kept; with no
        // zzt producer the whole step is skipped.
        if (event.zzbjp.length == 0) {
          event.zzbjp = producer.zza();
        }
      }
      // Serialize the event before it is handed to the service.
      zzfz message = logger.zzaa;
      int size = message.zzas();
      byte[] bytes = new byte[size];
      zzfz.zza(message, bytes, 0, size);
      logger.zzah = bytes;
    } catch (RuntimeException e) {
      Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
      this.setFailedResult(new Status(CommonStatusCodes.DEVELOPER_ERROR, "MessageProducer"));
      return;
    }

    ((zzn) client.getService()).zza(listener, this.clearcutLogger);
  }
}
