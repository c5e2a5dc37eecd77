package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;

public final class ClearcutLogTask extends StatusPendingResult<Status, ClearcutClient> {
  public final zze clearcutLogger;

  public ClearcutLogTask(zze clearcutLogger, ApiClient apiClient) {
    super(ClearcutApi.API, apiClient);
    this.clearcutLogger = clearcutLogger;
  }

  @Override
  public final ApiResult createFailedResult(Status status) {
    // The failure status itself serves as the result.
    return status;
  }

  @Override
  public final void doExecute(ApiBuilder.Client client) throws RemoteException {
    ServiceClient serviceClient = (ClearcutClient) client;
    LogResultListener listener = new LogResultListener(this);

    try {
      zze logger = this.clearcutLogger;
      ClearcutApi.MessageProducer producer = logger.n;
      if (producer != null) {
        LogEventProto event = logger.m;
        // The producer fills sourceExtension only when the event has none; an existing value is
        // kept.
        if (event.sourceExtension.length == 0) {
          event.sourceExtension = producer.produce();
        }
      }
      // Serialize the event before it is handed to the service.
      NanoMessage message = logger.m;
      int size = message.getSerializedSize();
      byte[] bytes = new byte[size];
      NanoMessage.serializeInto(message, bytes, size);
      logger.f = bytes;
    } catch (RuntimeException e) {
      Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
      this.setFailedResult(new Status(10, "MessageProducer"));
      return;
    }

    ((ClearcutService) serviceClient.getService()).logEvent(listener, this.clearcutLogger);
  }
}
